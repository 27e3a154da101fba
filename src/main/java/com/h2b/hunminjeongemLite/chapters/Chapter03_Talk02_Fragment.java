/*
 * Builds a three-line dialogue on the chapter_fragment layout with only row talk3 made visible.
 * Each button shows an English sentence, and tapping it shows the matching Korean sentence in the
 * shared TextView while its raw clip plays. The listeners share the MediaPlayer field audio_play:
 * a click passes the old player to audioStopNotNull, creates and starts a new one, and that
 * player's completion handler blanks the text and releases it. audioStop stops and releases a
 * player that is still running.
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

public class Chapter03_Talk02_Fragment extends CustomFragment{
    RelativeLayout talk3;
    RelativeLayout talk4;
    Button PlayButton1;
    Button PlayButton2;
    Button PlayButton3;
    TextView textview;
    /**
     * The clip now playing, or null when none is active; audioStop relies on that null.
     */
    MediaPlayer audio_play ;
    /**
     * Set before any listener exists, so every MediaPlayer.create call below has a context.
     */
    Context ctx;

    @Override
    public void audioStop() {
        // Skipping the null case lets audioStop be called at any point, even before the first
        // click.
        if(audio_play!=null) {
            audio_play.stop();
            audio_play.release();
            audio_play = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ctx = getActivity();
        View view = inflater.inflate(R.layout.chapter_fragment,container,false);
        talk3 = (RelativeLayout)view.findViewById(R.id.talk3);
        // Only talk3 is shown; this dialogue has three lines rather than four.
        talk3.setVisibility(View.VISIBLE);
        // fromHtml converts the FONT tag into a colour span on the keyword; final because the
        // listener captures it.
        final Spanned strKor2 = Html.fromHtml("<FONT color=#00a2d5>\ud559\uad50</FONT>\uc5d0 \uac00\uc694. \ucca0\uc218 \uc528\ub294 \uc5b4\ub514\uc5d0 \uac00\uc694?"); // <FONT color=#00a2d5>학교</FONT>에 가요. 철수 씨는 어디에 가요?
        final Spanned strKor3 = Html.fromHtml("\uc800\ub294 <FONT color=#00a2d5>\uacf5\uc6d0</FONT>\uc5d0 \uac00\uc694."); // 저는 <FONT color=#00a2d5>공원</FONT>에 가요.
        Spanned strEng2 = Html.fromHtml("I am going to <FONT color=#00a2d5>school. </FONT>Where are you going, Mr. Cheol-Soo?");
        Spanned strEng3 = Html.fromHtml("I am going to the <FONT color=#00a2d5>park.</FONT>");

        PlayButton1 = (Button)view.findViewById(R.id.play1);
        // The opening line has no highlighted word, so its button label and Korean text are plain
        // strings.
        PlayButton1.setText("Mr. Yeong-Soo, where are you going?");
        PlayButton2 = (Button)view.findViewById(R.id.play2);
        PlayButton2.setText(strEng2); // I am going to school. Where are you going, Mr. Cheol-Soo?
        PlayButton3 = (Button)view.findViewById(R.id.play3);
        PlayButton3.setText(strEng3); // I am going to the park.
        textview = (TextView)view.findViewById(R.id.TextView);

        PlayButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old player is handed over first, because the assignment two lines down
                // replaces the field's reference to it.
                audioStopNotNull(audio_play);
                textview.setText("\uc601\uc218 \uc528, \uc5b4\ub514\uc5d0 \uac00\uc694?"); // 영수 씨, 어디에 가요?

                // Clips c3_2_1 to c3_2_3 pair with the three buttons in order.
                audio_play = MediaPlayer.create(ctx, R.raw.c3_2_1);
                audio_play.start();
                // When a clip ends on its own, the handler blanks the TextView, tying the Korean
                // line to its audio.
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        textview.setText("");
                        audio_play.release();
                        audio_play=null;
                    }
                });
            }
        });
        PlayButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                // The colour span of strKor2 carries over into the TextView.
                textview.setText(strKor2);

                audio_play = MediaPlayer.create(ctx, R.raw.c3_2_2);
                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        textview.setText("");
                        audio_play.release();
                        audio_play=null;
                    }
                });
            }
        });
        PlayButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                // Same sequence as the other buttons: hand over the old player, set the text, then
                // play and clean up on completion.
                textview.setText(strKor3);

                audio_play = MediaPlayer.create(ctx, R.raw.c3_2_3);
                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        textview.setText("");
                        audio_play.release();
                        audio_play=null;
                    }
                });
            }
        });

        // The returned view carries the three wired buttons.
        return view;
    }

}
