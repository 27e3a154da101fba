/*
 * Builds a three-line dialogue on the chapter_fragment layout: only row talk3 is made visible,
 * three buttons carry English sentences, and tapping one puts its Korean sentence in the shared
 * TextView and plays its raw clip. All listeners share the MediaPlayer field audio_play; each
 * click passes the old player to audioStopNotNull, creates and starts a new one, and that player's
 * completion handler blanks the text and releases it. audioStop stops and releases a player that
 * is still running.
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

public class Chapter03_Talk01_Fragment extends CustomFragment{
    RelativeLayout talk3;
    RelativeLayout talk4;
    Button PlayButton1;
    Button PlayButton2;
    Button PlayButton3;
    TextView textview;
    /**
     * Holds the clip now playing, or null once it has finished or been stopped.
     */
    MediaPlayer audio_play ;
    /**
     * Taken from getActivity in onCreateView; each click builds its player from it.
     */
    Context ctx;

    @Override
    public void audioStop() {
        // With the null check, a stop request before any click or after a clip has ended does
        // nothing.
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
        // Only talk3 is made visible here, so this screen shows fewer rows than the four-line
        // Chapter02 dialogue.
        talk3.setVisibility(View.VISIBLE);
        // The FONT tag becomes a colour span after fromHtml, highlighting the keyword; final so
        // the click listener can capture it.
        final Spanned strKor2 = Html.fromHtml("<FONT color=#00a2d5>\uacf5\ubd80</FONT>\ud574\uc694. \ucca0\uc218 \uc528\ub294 \ubb50\ud574\uc694?"); // <FONT color=#00a2d5>공부</FONT>해요. 철수 씨는 뭐해요?
        final Spanned strKor3 = Html.fromHtml("\uc800\ub294 <FONT color=#00a2d5>\uc6b4\ub3d9</FONT>\ud574\uc694."); // 저는 <FONT color=#00a2d5>운동</FONT>해요.
        Spanned strEng2 = Html.fromHtml("I am <FONT color=#00a2d5>studying. </FONT>What are you doing, Mr. Cheol-Soo?");
        Spanned strEng3 = Html.fromHtml("I am <FONT color=#00a2d5>exercising.</FONT>");

        PlayButton1 = (Button)view.findViewById(R.id.play1);
        // The first line has no highlighted word, so both its button label and its Korean text are
        // plain strings.
        PlayButton1.setText("What are you doing, Mr. Yeong-Soo?");
        PlayButton2 = (Button)view.findViewById(R.id.play2);
        PlayButton2.setText(strEng2); // I am studying. What are you doing, Mr. Cheol-Soo?
        PlayButton3 = (Button)view.findViewById(R.id.play3);
        PlayButton3.setText(strEng3); // I am exercising.
        textview = (TextView)view.findViewById(R.id.TextView);

        PlayButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current player is passed on before a new one is created, because the
                // assignment below drops the field's reference to it.
                audioStopNotNull(audio_play);
                textview.setText("\uc601\uc218 \uc528\ub294 \ubb50\ud574\uc694?"); // 영수 씨는 뭐해요?

                // Clips c3_1_1 to c3_1_3 match the three buttons in order.
                audio_play = MediaPlayer.create(ctx, R.raw.c3_1_1);
                audio_play.start();
                // The listener is set after start; when the clip ends on its own it clears the
                // text, so the Korean line shows only during playback.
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
                // The Spanned keeps its colour span in the TextView, as it does on the button.
                textview.setText(strKor2);

                audio_play = MediaPlayer.create(ctx, R.raw.c3_1_2);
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
                textview.setText(strKor3);

                // Same pattern as the other buttons: hand over the old player, show the text,
                // play, then clear and release on completion.
                audio_play = MediaPlayer.create(ctx, R.raw.c3_1_3);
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

        // The inflated view is returned with all three listeners attached.
        return view;
    }

}
