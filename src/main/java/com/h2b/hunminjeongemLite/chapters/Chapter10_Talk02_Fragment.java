/*
 * Builds a five-button dialogue screen in which the third reply is split across three buttons.
 * Each button shows an English line and, when tapped, puts its Korean counterpart in the shared
 * text view while its recording plays. Every handler follows the same order: pass the current
 * player to audioStopNotNull, set the Korean text, create and start a player from the activity
 * context, then on completion clear the text, release the player and null the shared field.
 * audioStop stops and releases whatever the field holds.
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

public class Chapter10_Talk02_Fragment extends CustomFragment {
    Button PlayButton1;
    Button PlayButton2;
    Button PlayButton3;
    /**
     * PlayButton3_2 and PlayButton3_3 hold the second and third parts of the reply begun by
     * PlayButton3. Both are made visible in onCreateView.
     */
    Button PlayButton3_2;
    Button PlayButton3_3;

    RelativeLayout talk3;
    RelativeLayout talk4;

    TextView textview;

    /**
     * The shared player for all five buttons; null means none is held.
     */
    MediaPlayer audio_play;
    Context ctx;

    @Override
    public void audioStop() {
        // Guarding on null keeps stop and release from running on a player that a completion
        // handler or an earlier call has already released and cleared.
        if(audio_play != null) {
            audio_play.stop();
            audio_play.release();
            audio_play = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ctx = this.getActivity();
        View view = inflater.inflate(R.layout.chapter_fragment, container, false);

        // Only the third row is made visible here. The split reply uses extra buttons rather than
        // a fourth row.
        talk3 = view.findViewById(R.id.talk3);
        talk3.setVisibility(View.VISIBLE);

        // The reply is cut into three sentences, each with its own button and recording. The first
        // two mark their key word with a colour span; the third has no markup.
        final Spanned strKor3 = Html.fromHtml("저는 그저 그래요. <FONT color=#00a2d5>학교</FONT>도 다니고 <FONT color=#00a2d5>아르바이트</FONT>도 해요.");
        final Spanned strKor3_2 = Html.fromHtml("그런데 저는 이번 주에 <FONT color=#00a2d5>시험</FONT>이 하나 있어요.");
        final Spanned strKor3_3 = Html.fromHtml("그래서 조금 힘들어요.");

        final Spanned strEng3 = Html.fromHtml("Same goes for here. I have to go to <FONT color=#00a2d5>school </FONT>and do <FONT color=#00a2d5>part-time job.</FONT>");
        final Spanned strEng3_2 = Html.fromHtml("But I have one <FONT color=#00a2d5>test </FONT>coming up this week.");
        final Spanned strEng3_3 = Html.fromHtml("So it is bit hard.");

        PlayButton1 = view.findViewById(R.id.play1);
        PlayButton1.setText("Mr. Yeong-Soo, how are you recently?");
        PlayButton2 = view.findViewById(R.id.play2);
        PlayButton2.setText("I have been bit busy. What about you, Mr. Cheol-Soo?");
        PlayButton3 = view.findViewById(R.id.play3);
        PlayButton3.setText(strEng3);
        // Unlike the first three buttons, these two are set visible here along with their text.
        PlayButton3_2 = view.findViewById(R.id.play3_2);
        PlayButton3_2.setVisibility(View.VISIBLE);
        PlayButton3_2.setText(strEng3_2);
        PlayButton3_3 = view.findViewById(R.id.play3_3);
        PlayButton3_3.setVisibility(View.VISIBLE);
        PlayButton3_3.setText(strEng3_3);

        textview = view.findViewById(R.id.TextView);

        PlayButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old player is handed to the base class before the field is reassigned,
                // because afterwards only the new player is reachable.
                audioStopNotNull(audio_play);
                textview.setText("영수 씨, 요즘 어떻게 지내요?");
                audio_play = MediaPlayer.create(ctx, R.raw.c10_2_1);
                audio_play.start();
                // The listener is set after start. When playback finishes it clears the Korean
                // text, releases the player through the field and nulls the field.
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
                {
                    @Override
                    public void onCompletion(MediaPlayer mp)
                    {
                        textview.setText("");
                        audio_play.release();
                        audio_play = null;
                    }
                });
            }
        });

        PlayButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                audioStopNotNull(audio_play);
                textview.setText("요즘은 조금 바빠요. 철수 씨는요?");
                audio_play = MediaPlayer.create(ctx, R.raw.c10_2_2);
                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
                {
                    @Override
                    public void onCompletion(MediaPlayer mp)
                    {
                        textview.setText("");
                        audio_play.release();
                        audio_play = null;
                    }
                });
            }
        });

        PlayButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                audioStopNotNull(audio_play);
                textview.setText(strKor3);
                // The three parts of the reply use c10_2_3_1 through c10_2_3_3, in the same order
                // as their buttons.
                audio_play = MediaPlayer.create(ctx, R.raw.c10_2_3_1);
                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
                {
                    @Override
                    public void onCompletion(MediaPlayer mp)
                    {
                        textview.setText("");
                        audio_play.release();
                        audio_play = null;
                    }
                });
            }
        });

        PlayButton3_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                audioStopNotNull(audio_play);
                textview.setText(strKor3_2);
                audio_play = MediaPlayer.create(ctx, R.raw.c10_2_3_2);
                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
                {
                    @Override
                    public void onCompletion(MediaPlayer mp)
                    {
                        textview.setText("");
                        audio_play.release();
                        audio_play = null;
                    }
                });
            }
        });

        PlayButton3_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                audioStopNotNull(audio_play);
                textview.setText(strKor3_3);
                // The last part of the split reply follows the same sequence, with the third
                // recording and the unhighlighted Korean sentence.
                audio_play = MediaPlayer.create(ctx, R.raw.c10_2_3_3);
                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
                {
                    @Override
                    public void onCompletion(MediaPlayer mp)
                    {
                        textview.setText("");
                        audio_play.release();
                        audio_play = null;
                    }
                });
            }
        });


        // Returns the inflated view with five listeners attached.
        return view;
    }
}
