/*
 * Builds a four-line dialogue screen. English lines sit on four buttons, and pressing one shows
 * the Korean version in a shared TextView and plays its audio clip. All handlers and audioStop
 * work through one audio_play field: a click passes the existing player to the inherited
 * audioStopNotNull, then creates and starts a new one. Its completion handler blanks the text and
 * releases the player, so audio_play is null whenever nothing is playing through these paths.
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

public class Chapter09_Talk02_Fragment extends CustomFragment {

    Context ctx;
    RelativeLayout talk3, talk4;
    Button PlayButton1, PlayButton2, PlayButton3, PlayButton4;
    TextView textview;
    /**
     * Holds the single current player. It is reassigned on every click and set back to null after
     * each release.
     */
    MediaPlayer audio_play;

    /**
     * Overridden stop hook. The null check lets it be called when idle, and nulling prevents a
     * released player from being touched again.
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
        // Kept for the click handlers, which build players long after this method returns.
        ctx = getActivity();
        // attachToRoot is false; the framework attaches the returned view.
        View v = inflater.inflate(R.layout.chapter_fragment, container, false);

        // Both extra rows are made visible because this dialogue has four lines.
        talk3 = (RelativeLayout) v.findViewById(R.id.talk3);
        talk3.setVisibility(View.VISIBLE);
        talk4 = (RelativeLayout) v.findViewById(R.id.talk4);
        talk4.setVisibility(View.VISIBLE);

        // These are final so the anonymous listeners can use them. The FONT span colours the word
        // each line focuses on.
        final Spanned strKor1 = Html.fromHtml("주말에 <FONT color=#00a2d5>약속</FONT>있어요?");
        final Spanned strKor2 = Html.fromHtml("아니요. 없어요. <FONT color=#00a2d5>집</FONT>에서 쉴 거예요.");
        final Spanned strKor3 = Html.fromHtml("그러면 같이 <FONT color=#00a2d5>영화 </FONT>볼까요?");
        final Spanned strKor4 = Html.fromHtml("그래요. <FONT color=#00a2d5>토요일</FONT>에 만나서 봐요.");

        final Spanned strEng1 = Html.fromHtml("Do you have any <FONT color=#00a2d5>appointment </FONT>on weekend?");
        final Spanned strEng2 = Html.fromHtml("No. I do not. I am planning to take a rest at <FONT color=#00a2d5>home.</FONT>");
        final Spanned strEng3 = Html.fromHtml("Then do you want to watch a <FONT color=#00a2d5>movie </FONT>with me?");
        // Html.fromHtml turns every line into styled text, so the buttons and the TextView can
        // show the coloured word.
        final Spanned strEng4 = Html.fromHtml("Sure. Let’s meet on <FONT color=#00a2d5>Saturday </FONT>and watch a movie.");

        // Buttons carry the English lines, and each is paired below with its Korean line and clip.
        PlayButton1 = (Button) v.findViewById(R.id.play1);
        PlayButton1.setText(strEng1);
        PlayButton2 = (Button) v.findViewById(R.id.play2);
        PlayButton2.setText(strEng2);
        PlayButton3 = (Button) v.findViewById(R.id.play3);
        PlayButton3.setText(strEng3);
        PlayButton4 = (Button) v.findViewById(R.id.play4);
        PlayButton4.setText(strEng4);
        textview = (TextView) v.findViewById(R.id.TextView);

        // Each handler stops the previous clip first, shows the Korean line, then creates, starts
        // and watches a fresh player.
        PlayButton1.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                textview.setText(strKor1);

                // create returns a prepared player, so start needs no separate prepare step.
                audio_play = MediaPlayer.create(ctx, R.raw.c9_2_1);
                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        // When the clip ends, the Korean text is cleared and the player in the
                        // field is released and nulled, ready for the next click.
                        textview.setText("");
                        audio_play.release();
                        audio_play = null;
                    }
                });
            }
        });

        // Same sequence for the second line and its clip.
        PlayButton2.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                textview.setText(strKor2);

                audio_play = MediaPlayer.create(ctx, R.raw.c9_2_2);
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

        // Same sequence for the third line.
        PlayButton3.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                textview.setText(strKor3);

                audio_play = MediaPlayer.create(ctx, R.raw.c9_2_3);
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

        // Same sequence for the closing line of the dialogue.
        PlayButton4.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                textview.setText(strKor4);

                audio_play = MediaPlayer.create(ctx, R.raw.c9_2_4);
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
        // The view is handed to the fragment framework, and the registered listeners stay bound to
        // its buttons.
        return v;
    }
}
