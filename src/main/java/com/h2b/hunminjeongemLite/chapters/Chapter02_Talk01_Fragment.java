/*
 * Plays a three-line spoken dialogue about liking seasons: each button shows an English line, and
 * a click passes any earlier player to the inherited audioStopNotNull, puts the matching Korean
 * line in a shared caption and starts that line's raw clip. One MediaPlayer field is shared by the
 * three listeners and by audioStop. Playback ends through either a completion listener or
 * audioStop, and both release the player and null the field. onCreateView has to run before any
 * click.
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

public class Chapter02_Talk01_Fragment extends CustomFragment{
    Context ctx;
    /**
     * The current clip's player, or null between clips; written by every click and cleared on
     * completion or by audioStop.
     */
    MediaPlayer audio_play;

    Button PlayButton1, PlayButton2, PlayButton3;
    RelativeLayout talk3, talk4;
    TextView textview;

    @Override
    public void audioStop() {
        // Stops, releases and nulls the player; with the field null afterwards, a repeated call
        // skips the whole block.
        if (audio_play != null) {
            audio_play.stop();
            audio_play.release();
            audio_play = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ctx = getActivity();
        View view = inflater.inflate(R.layout.chapter_fragment, container,
                false);

        // Final so the anonymous click listeners can capture them; the FONT tags become colored
        // spans that highlight the season words.
        final Spanned strKor1 = Html.fromHtml("영수 씨는 <FONT color=#00a2d5>봄</FONT>을 좋아해요?");
        final Spanned strKor2 = Html.fromHtml("네. 저는 <FONT color=#00a2d5>봄</FONT>을 좋아해요? 철수 씨는요?");
        // This line highlights two spans, one for each season named in it.
        final Spanned strKor3 = Html.fromHtml("저도 <FONT color=#00a2d5>봄</FONT>을 좋아해요. 그리고 <FONT color=#00a2d5>여름</FONT>도 좋아해요.");
        final Spanned strEng1 = Html.fromHtml("Do you like <FONT color=#00a2d5>Spring, </FONT>Mr. Yeong-Soo?");
        final Spanned strEng2 = Html.fromHtml("Yes, I do like <FONT color=#00a2d5>Spring. </FONT>What about you, Mr. Cheol-Soo?");
        final Spanned strEng3 = Html.fromHtml("I also do like <FONT color=#00a2d5>Spring. </FONT>And I also like <FONT color=#00a2d5>Summer.</FONT>");

        // Only the third line row is turned on, because this dialogue has three lines.
        talk3 = (RelativeLayout) view.findViewById(R.id.talk3);
        talk3.setVisibility(View.VISIBLE);

        PlayButton1 = (Button) view.findViewById(R.id.play1);
        PlayButton1.setText(strEng1);
        PlayButton2 = (Button) view.findViewById(R.id.play2);
        PlayButton2.setText(strEng2);
        PlayButton3 = (Button) view.findViewById(R.id.play3);
        PlayButton3.setText(strEng3);

        textview = (TextView) view.findViewById(R.id.TextView);


        PlayButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old player goes to the helper before the field is overwritten with the new
                // clip.
                audioStopNotNull(audio_play);
                textview.setText(strKor1);
                audio_play = MediaPlayer.create(ctx, R.raw.c2_1_1);
                audio_play.start();
                // This listener releases the player before clearing the caption, while the other
                // two clear the caption first; either order ends with the field null and the
                // caption empty.
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        audio_play.release();
                        audio_play = null;
                        textview.setText("");
                    }
                });
            }
        });

        PlayButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                textview.setText(strKor2);
                audio_play = MediaPlayer.create(ctx, R.raw.c2_1_2);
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

        PlayButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                textview.setText(strKor3);
                audio_play = MediaPlayer.create(ctx, R.raw.c2_1_3);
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

       // The returned hierarchy is the one the listeners update through the captured fields.
       return view;

    }
}
