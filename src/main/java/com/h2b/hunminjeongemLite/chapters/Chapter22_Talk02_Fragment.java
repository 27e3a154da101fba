/*
 * Shows a five-line dialogue in the shared chapter layout, with each line on a button labelled in
 * English. onCreateView reveals the talk3 block and the two extra buttons, builds coloured text
 * from inline HTML, and gives each button a handler that shows the Korean line in the caption and
 * plays that line's raw clip. Every handler works through the single audio_play field, so a new
 * click first stops and releases the clip in progress. When a clip finishes, the caption is
 * emptied and the player is released and cleared, and audioStop does the same cleanup on demand.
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

/**
 * Subclass of CustomFragment so the handlers can use its audioStopNotNull helper and so the
 * audioStop hook can be overridden.
 */
public class Chapter22_Talk02_Fragment extends CustomFragment {

    /**
     * Set from getActivity in onCreateView and passed to MediaPlayer.create on every click.
     */
    Context ctx;
    RelativeLayout talk3, talk4;
    /**
     * Five line buttons; PlayButton2_2 and PlayButton3_2 are made visible in code, while the other
     * three keep the visibility the layout gives them.
     */
    Button PlayButton1, PlayButton2, PlayButton2_2, PlayButton3, PlayButton3_2;
    TextView textview;
    /**
     * Null means no clip is loaded; the handlers, the completion callbacks and audioStop all read
     * and replace this same field.
     */
    MediaPlayer audio_play;
 
    @Override
    public void audioStop() {
        // Does nothing when no clip is loaded; after releasing, the field is set to null so the
        // player is never stopped twice.
        if(audio_play != null) {
            audio_play.stop();
            audio_play.release();
            audio_play = null;
        }
    }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
        // Must be assigned before the listeners run, since each one creates its player from ctx.
        ctx = getActivity();
        View view = inflater.inflate(R.layout.chapter_fragment, container, false);

        talk3 = (RelativeLayout)view.findViewById(R.id.talk3);
        talk3.setVisibility(View.VISIBLE);

        // Each FONT tag becomes a colour span over its keyword; final locals let the anonymous
        // click listeners capture them.
        final Spanned strKor1 = Html.fromHtml("영수 씨는 학교를 <FONT color=#00a2d5>졸업</FONT>하면 뭐 할 거예요?");
        final Spanned strKor2 = Html.fromHtml("제 <FONT color=#00a2d5>꿈</FONT>은 <FONT color=#00a2d5>선생님</FONT>이에요.");
        final Spanned strKor2_2 = Html.fromHtml("나중에 <FONT color=#00a2d5>선생님</FONT>이 되어서 <FONT color=#00a2d5>아이들</FONT>을 가르치고 싶어요. 철수 씨는요?");
        final Spanned strKor3 = Html.fromHtml("저는 <FONT color=#00a2d5>졸업</FONT>하면 <FONT color=#00a2d5>사업</FONT>을 할 거예요.");
        final Spanned strKor3_2 = Html.fromHtml("<FONT color=#00a2d5>돈</FONT>을 아주 많이 벌어서 <FONT color=#00a2d5>부자</FONT>가 되고 싶어요.");
        final Spanned strEng1 = Html.fromHtml("What are you going to do after <FONT color=#00a2d5>graduation, </FONT>Mr. Yeong-Soo?");
        final Spanned strEng2 = Html.fromHtml("My <FONT color=#00a2d5>dream </FONT>is to become a <FONT color=#00a2d5>teacher.</FONT>");
        final Spanned strEng2_2 = Html.fromHtml("I will become a <FONT color=#00a2d5>teacher </FONT>and teach <FONT color=#00a2d5>children. </FONT>What about you, Mr. Cheol-Soo?");
        final Spanned strEng3 = Html.fromHtml("I will start a <FONT color=#00a2d5>business </FONT>once I <FONT color=#00a2d5>graduate.</FONT>");
        final Spanned strEng3_2 = Html.fromHtml("I will earn lot of <FONT color=#00a2d5>money </FONT>and become <FONT color=#00a2d5>rich</FONT>");        
        // English text goes on the buttons; the Korean counterpart is written to textview when the
        // button is pressed.
        PlayButton1 = (Button)view.findViewById(R.id.play1);
        PlayButton1.setText(strEng1);
        PlayButton2 = (Button)view.findViewById(R.id.play2);
        PlayButton2.setText(strEng2);
        PlayButton2_2 = (Button)view.findViewById(R.id.play2_2);
        PlayButton2_2.setVisibility(View.VISIBLE);
        PlayButton2_2.setText(strEng2_2);
        PlayButton3 = (Button)view.findViewById(R.id.play3);
        PlayButton3.setText(strEng3);
        PlayButton3_2 = (Button)view.findViewById(R.id.play3_2);
        PlayButton3_2.setVisibility(View.VISIBLE);
        PlayButton3_2.setText(strEng3_2);
        textview = (TextView) view.findViewById(R.id.TextView);
        
        PlayButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            	// Stops and releases any clip still playing so only one plays at a time; the stale
            	// reference left in the field is replaced two lines down.
            	audioStopNotNull(audio_play);
                textview.setText(strKor1);
                // create returns a prepared player, so start needs no separate prepare step.
                audio_play = MediaPlayer.create(ctx, R.raw.c22_2_1);
                audio_play.start();
                // Runs only when the clip plays to the end; a clip stopped by a newer click is
                // released by that click instead.
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                    	textview.setText("");
                        audio_play.release();
                        // Clearing the field makes a later audioStop or click treat the fragment
                        // as idle.
                        audio_play = null;
                    }
                });
            }
        });
        // Same pattern for the second speaker's first line and clip c22_2_2_1.
        PlayButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            	audioStopNotNull(audio_play);
                textview.setText(strKor2);
                audio_play = MediaPlayer.create(ctx, R.raw.c22_2_2_1);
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
        PlayButton2_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            	audioStopNotNull(audio_play);
                textview.setText(strKor2_2);
                audio_play = MediaPlayer.create(ctx, R.raw.c22_2_2_2);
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
        // Third speaker turn, paired with clip c22_2_3_1.
        PlayButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            	audioStopNotNull(audio_play);
                textview.setText(strKor3);
                audio_play = MediaPlayer.create(ctx, R.raw.c22_2_3_1);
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
        // Final line of the dialogue, paired with clip c22_2_3_2.
        PlayButton3_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            	audioStopNotNull(audio_play);
                textview.setText(strKor3_2);
                audio_play = MediaPlayer.create(ctx, R.raw.c22_2_3_2);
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
        return view;
    }
}
