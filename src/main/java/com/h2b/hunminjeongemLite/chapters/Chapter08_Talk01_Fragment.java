/*
 * Plays a short Korean dialogue in which five buttons each carry an English line. Clicking one
 * shows the Korean version in a shared TextView and plays its clip. The shared chapter_fragment
 * layout is adapted here: only the talk3 container is made visible, and two extra buttons, play2_2
 * and play2_3, are switched on between the second and third lines. Every handler reuses one
 * MediaPlayer field. It passes the previous player to audioStopNotNull, creates and starts a new
 * one, and clears the caption and releases the player when the clip ends. audioStop frees any
 * loaded player from outside.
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

public class Chapter08_Talk01_Fragment extends CustomFragment {
    /**
     * talk4 is declared but never assigned here, so only talk3 is shown for this dialogue.
     */
    RelativeLayout talk3, talk4;
    Button PlayButton1;
    Button PlayButton2;
    /**
     * Extra buttons for the second speaker's longer turn, split into three clips; the layout's
     * play2_2 and play2_3 views are set visible in onCreateView.
     */
    Button PlayButton2_2;
    Button PlayButton2_3;
    Button PlayButton3;
    TextView textview;
    /**
     * One player for all five buttons. A click replaces it, and the completion listener and
     * audioStop release it and reset it to null.
     */
    MediaPlayer audio_play;

    /**
     * Taken from getActivity() in onCreateView and reused by each handler when it creates a
     * player.
     */
    Context ctx;

    @Override
    public void audioStop() {
        if (audio_play != null) {
            audio_play.stop();
            audio_play.release();
            audio_play = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ctx = getActivity();
        View rootView = inflater.inflate(R.layout.chapter_fragment, container, false);

        talk3 = rootView.findViewById(R.id.talk3);
        talk3.setVisibility(View.VISIBLE);

        // Only lines with a highlighted word get a parsed Spanned here. The second and fourth
        // clips use plain strings set directly in their handlers and on their buttons.
        final Spanned strKor1 = Html.fromHtml("영수 씨는 <FONT color=#00a2d5>어제 </FONT>뭐 했어요?");
        final Spanned strKor2_2 = Html.fromHtml("우리는 같이 <FONT color=#00a2d5>밥</FONT>을 먹었어요.");
        final Spanned strKor3 = Html.fromHtml("<FONT color=#00a2d5>집</FONT>에 있었어요.");

        final Spanned strEng1 = Html.fromHtml("What did you do <FONT color=#00a2d5>yesterday, </FONT>Mr. Yeong-Soo?");
        final Spanned strEng2_2 = Html.fromHtml("We had a <FONT color=#00a2d5>meal </FONT> together.");
        final Spanned strEng3 = Html.fromHtml("I was staying at my <FONT color=#00a2d5>home.</FONT>");

        PlayButton1 = rootView.findViewById(R.id.play1);
        PlayButton1.setText(strEng1);

        PlayButton2 = rootView.findViewById(R.id.play2);
        PlayButton2.setText("I met with Mr. In-Gook. ");

        PlayButton2_2 = rootView.findViewById(R.id.play2_2);
        // These views are made visible here before their labels are set, since the other chapters
        // do not show them.
        PlayButton2_2.setVisibility(View.VISIBLE);
        PlayButton2_2.setText(strEng2_2);

        PlayButton2_3 = rootView.findViewById(R.id.play2_3);
        PlayButton2_3.setVisibility(View.VISIBLE);
        PlayButton2_3.setText("What about you, Mr. Cheol-Soo?");

        PlayButton3 = rootView.findViewById(R.id.play3);
        PlayButton3.setText(strEng3);

        textview = rootView.findViewById(R.id.TextView);

        PlayButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outgoing player, possibly null, goes to the base helper before the field is
                // overwritten, because the old reference is gone after the reassignment.
                audioStopNotNull(audio_play);
                textview.setText(strKor1);
                audio_play = MediaPlayer.create(ctx, R.raw.c8_1_1);
                audio_play.start();
                // When playback ends, the caption is cleared and the player is released and
                // nulled, so the TextView shows Korean only while a clip is playing.
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        textview.setText("");
                        audio_play.release();
                        audio_play = null;
                    }
                });
            }
        });
        // The first part of the second speaker's turn; its caption is a plain string, so it
        // carries no colour span.
        PlayButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                textview.setText("인국 씨를 만났어요.");
                audio_play = MediaPlayer.create(ctx, R.raw.c8_1_2_1);
                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        textview.setText("");
                        audio_play.release();
                        audio_play = null;
                    }
                });
            }
        });
        // The middle part of the same turn uses the parsed strKor2_2 with its highlighted word.
        PlayButton2_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                textview.setText(strKor2_2);
                audio_play = MediaPlayer.create(ctx, R.raw.c8_1_2_2);
                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        textview.setText("");
                        audio_play.release();
                        audio_play = null;
                    }
                });
            }
        });
        // The closing question of that turn, again shown as plain text.
        PlayButton2_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                textview.setText("철수 씨는 뭐했어요");
                audio_play = MediaPlayer.create(ctx, R.raw.c8_1_2_3);
                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        textview.setText("");
                        audio_play.release();
                        audio_play = null;
                    }
                });
            }
        });
        // The final reply; like every handler, it first hands over any clip still loaded from
        // another button.
        PlayButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                textview.setText(strKor3);
                audio_play = MediaPlayer.create(ctx, R.raw.c8_1_3);
                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        textview.setText("");
                        audio_play.release();
                        audio_play = null;
                    }
                });
            }
        });

        return rootView;
    }
}
