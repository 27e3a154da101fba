/*
 * Builds a four-line dialogue screen. Each button shows an English line; tapping it puts the
 * matching Korean line in one shared TextView and plays that line's audio clip. All four click
 * handlers and audioStop share the single audio_play field, so only the clip started last is held
 * at a time. A click first passes the current player to the inherited audioStopNotNull, then
 * creates, starts and watches a new one. When the clip completes, the Korean text is cleared and
 * the player is released.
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

public class Chapter08_Talk02_Fragment extends CustomFragment {

    Context ctx;
    RelativeLayout talk3, talk4;
    Button PlayButton1, PlayButton2, PlayButton3, PlayButton4;
    TextView textview;
    /**
     * Holds the current player, or null when none is loaded. Each click overwrites it, and both
     * audioStop and every completion handler null it after releasing it.
     */
    MediaPlayer audio_play;

    /**
     * Overrides the base-class hook. The null check makes a second call a no-op, and nulling after
     * release matters because a released MediaPlayer cannot be started again; the next click
     * builds a fresh one instead.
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
        // Kept in a field because the click handlers need a Context for MediaPlayer.create long
        // after this method returns.
        ctx = getActivity();
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.chapter_fragment, container, false);

        // Both extra dialogue rows are switched on because this talk has four lines.
        talk3 = (RelativeLayout) v.findViewById(R.id.talk3);
        talk3.setVisibility(View.VISIBLE);
        talk4 = (RelativeLayout) v.findViewById(R.id.talk4);
        talk4.setVisibility(View.VISIBLE);

        // These are final so the anonymous click listeners can capture them. The FONT tag colours
        // the key word of each line.
        final Spanned strKor2 = Html.fromHtml("<FONT color=#00a2d5>영화</FONT>를 봤어요.");
        final Spanned strKor3 = Html.fromHtml("어디에서 봤어요?");
        final Spanned strKor4 = Html.fromHtml("<FONT color=#00a2d5>극장</FONT>에서 봤어요.");

        final Spanned strEng2 = Html.fromHtml("I watched a <FONT color=#00a2d5>movie.</FONT>");
        final Spanned strEng3 = Html.fromHtml("Where did you watch it?");
        final Spanned strEng4 = Html.fromHtml("I watched it at the <FONT color=#00a2d5>theater.</FONT>");

        PlayButton1 = (Button) v.findViewById(R.id.play1);
        // The opening line has no highlighted word, so a plain string is used here and in its
        // handler instead of a Spanned.
        PlayButton1.setText("What did you do yesterday, Mr. Yeong-Soo?");
        PlayButton2 = (Button) v.findViewById(R.id.play2);
        PlayButton2.setText(strEng2);
        PlayButton3 = (Button) v.findViewById(R.id.play3);
        PlayButton3.setText(strEng3);
        PlayButton4 = (Button) v.findViewById(R.id.play4);
        PlayButton4.setText(strEng4);
        textview = (TextView) v.findViewById(R.id.TextView);

        // Every handler keeps the same order: stop the previous clip, show the Korean line, then
        // create and start a new player and register its completion handler.
        PlayButton1.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                textview.setText("영수 씨, 어제 뭐 했어요?");

                // MediaPlayer.create returns an already prepared player, so start can follow
                // without a prepare call.
                audio_play = MediaPlayer.create(ctx, R.raw.c8_2_1);
                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        // Clearing the text keeps the Korean line on screen only while its clip
                        // plays. The release acts on the audio_play field, not on the mp argument.
                        textview.setText("");
                        audio_play.release();
                        audio_play = null;
                    }
                });
            }
        });

        // Same flow as the first button, but with the highlighted Korean line and this button's
        // own clip.
        PlayButton2.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                textview.setText(strKor2);

                audio_play = MediaPlayer.create(ctx, R.raw.c8_2_2);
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

        // Third line of the dialogue, handled the same way.
        PlayButton3.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                textview.setText(strKor3);

                audio_play = MediaPlayer.create(ctx, R.raw.c8_2_3);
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

        // Last line of the dialogue; its clip ends the four-step exchange.
        PlayButton4.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                textview.setText(strKor4);

                audio_play = MediaPlayer.create(ctx, R.raw.c8_2_4);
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

        // The inflated view becomes the fragment's content, and all four listeners hold references
        // into it.
        return v;
    }
}
