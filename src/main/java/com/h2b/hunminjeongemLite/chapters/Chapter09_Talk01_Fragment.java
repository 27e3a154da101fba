/*
 * Builds a three-line dialogue screen. English lines sit on three buttons; tapping one shows its
 * Korean line in a shared TextView and plays the matching clip. One audio_play field is shared by
 * every handler and by audioStop, so a new click first hands the old player to the inherited
 * audioStopNotNull before creating its own. When playback completes, the text is blanked and the
 * player released.
 */
package com.h2b.hunminjeongemLite.chapters;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h2b.hunminjeongemLite.R;

public class Chapter09_Talk01_Fragment extends CustomFragment {

    Context ctx;
    RelativeLayout talk3, talk4;
    Button PlayButton1, PlayButton2, PlayButton3;
    TextView textview;
    /**
     * Holds the only player reference, or null when idle. Clicks replace it, and audioStop and the
     * completion handlers release it and reset it to null.
     */
    MediaPlayer audio_play;

    /**
     * Overridden stop hook. It does nothing when no clip is loaded, and it nulls the field because
     * a released player cannot be reused.
     */
    @Override
    public void audioStop() {
        if(audio_play != null) {
            audio_play.stop();
            audio_play.release();
            audio_play = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Stored so the click handlers can pass a Context to MediaPlayer.create later.
        ctx = getActivity();
        View v = inflater.inflate(R.layout.chapter_fragment, container, false);

        // Only the third row is made visible, matching the three buttons wired below.
        talk3 = (RelativeLayout) v.findViewById(R.id.talk3);
        talk3.setVisibility(View.VISIBLE);

        // These are final so the anonymous listeners can capture them. The coloured FONT span
        // marks the key word in each Korean and English line.
        final Spanned strKor1 = Html.fromHtml("영수 씨, <FONT color=#00a2d5>주말</FONT>에 뭐 할 거예요?");
        final Spanned strKor2 = Html.fromHtml("<FONT color=#00a2d5>미술관</FONT>에 갈 거예요. 철수 씨는 뭐 할 거예요?");
        final Spanned strKor3 = Html.fromHtml("저는 <FONT color=#00a2d5>축구</FONT>를 할 거에요.");

        final Spanned strEng1 = Html.fromHtml("Mr. Yeong-Soo, what are your plans on <FONT color=#00a2d5>weekend?</FONT>");
        final Spanned strEng2 = Html.fromHtml("I plan to go to <FONT color=#00a2d5>art gallery. </FONT>What are your plans, Mr. Cheol-Soo?");
        final Spanned strEng3 = Html.fromHtml("I am planning to play <FONT color=#00a2d5>soccer.</FONT>");

        // English text goes on the buttons; the Korean counterpart appears only while a button's
        // clip is playing.
        PlayButton1 = (Button) v.findViewById(R.id.play1);
        PlayButton1.setText(strEng1);
        PlayButton2 = (Button) v.findViewById(R.id.play2);
        PlayButton2.setText(strEng2);
        PlayButton3 = (Button) v.findViewById(R.id.play3);
        PlayButton3.setText(strEng3);
        textview = (TextView) v.findViewById(R.id.TextView);

        // Order matters: the old clip is stopped before the new player is assigned, because the
        // field is then overwritten.
        PlayButton1.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                textview.setText(strKor1);

                // create hands back a prepared player, so it can be started at once.
                audio_play = MediaPlayer.create(ctx, R.raw.c9_1_1);
                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        // Resets the screen and frees the player held in the field once the clip
                        // ends.
                        textview.setText("");
                        audio_play.release();
                        audio_play = null;
                    }
                });
            }
        });

        // Same flow as the first button, with its own Korean line and clip.
        PlayButton2.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                textview.setText(strKor2);

                audio_play = MediaPlayer.create(ctx, R.raw.c9_1_2);
                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        textview.setText("");
                        audio_play.release();
                        audio_play = null;
                    }
                });
            }
        });

        // Final line of the dialogue, handled identically.
        PlayButton3.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                textview.setText(strKor3);

                audio_play = MediaPlayer.create(ctx, R.raw.c9_1_3);
                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        textview.setText("");
                        audio_play.release();
                        audio_play = null;
                    }
                });
            }
        });
        // Returned for the fragment framework to attach; the listeners keep referring to views
        // inside it.
        return v;
    }
}
