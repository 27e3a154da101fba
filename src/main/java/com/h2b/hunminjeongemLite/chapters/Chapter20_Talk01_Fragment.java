/*
 * Shows one four-line Korean dialogue in which each button carries an English line and a tap plays
 * the matching Korean audio clip while the Korean text appears in a shared text view. onCreateView
 * inflates the common chapter layout, reveals the third and fourth rows, sets the button labels
 * and installs one click handler per button. All handlers and audioStop share the single
 * audio_play field, so at most one player is referenced at a time. A completion listener clears
 * the text and drops the player once a clip ends.
 */
package com.h2b.hunminjeongemLite.chapters;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h2b.hunminjeongemLite.R;

public class Chapter20_Talk01_Fragment extends CustomFragment {

	/**
	 * Activity taken in onCreateView; the click handlers use it as the context for
	 * MediaPlayer.create.
	 */
	Context ctx;
	TextView textview;
	Button PlayButton1, PlayButton2, PlayButton3, PlayButton4;
	/**
	 * The one player shared by the four buttons and audioStop; it is null before the first tap,
	 * after a clip finishes and after audioStop.
	 */
	MediaPlayer audio_play;
	/**
	 * Third and fourth dialogue rows of the shared layout; this dialogue fills four rows, so both
	 * are shown.
	 */
	RelativeLayout talk3,talk4;
	
	/**
	 * Stops and releases the current clip, then nulls the field so a second call or a later
	 * completion check finds nothing to release.
	 */
	@Override
	public void audioStop() {
		if (audio_play != null) {
    		audio_play.stop();
    		audio_play.release();
    		audio_play = null;
    	}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		ctx = this.getActivity();
		View view = inflater.inflate(R.layout.chapter_fragment, container,
				false);


		// The shared layout's extra rows need to be made visible here, or buttons three and four
		// would not be seen.
		talk3 =(RelativeLayout) view.findViewById(R.id.talk3);
		talk3.setVisibility(View.VISIBLE);
		talk4 =(RelativeLayout) view.findViewById(R.id.talk4);
		talk4.setVisibility(View.VISIBLE);

		// Html.fromHtml turns the FONT tags into colored spans that highlight the key words; the
		// values are final so the anonymous click handlers can capture them.
		final Spanned strKor1 = Html.fromHtml("저녁에 인국 씨 <FONT color=#00a2d5>생일 파티</FONT>가 있어요. 영수 씨도 갈 거에요?");
		final Spanned strKor2 = Html.fromHtml("그럼요. 갈 거예요. 그런데 철수 씨는 <FONT color=#00a2d5>생일 선물</FONT>을 준비했어요?");
		final Spanned strKor3 = Html.fromHtml("아니요. 아직 준비 못했어요. 영수 씨는요?");
		final Spanned strKor4 = Html.fromHtml("저는 <FONT color=#00a2d5>책</FONT>을 샀어요.");
		
		final Spanned strEng1 = Html.fromHtml("We have Mr. In-Gook’s <FONT color=#00a2d5>birthday party </FONT>this evening. Are you going as well, Mr. Yeong-Soo?");
		final Spanned strEng2 = Html.fromHtml("Sure, I will be going. But, did you get a <FONT color=#00a2d5>gift </FONT>for him, Mr. Cheol-Soo?");
		final Spanned strEng3 = Html.fromHtml("No, I did not prepare it yet. What about you, Mr. Yeong-Soo?");
		final Spanned strEng4 = Html.fromHtml("I bought a <FONT color=#00a2d5>book.</FONT>");

		// Buttons pair by number: button n shows English line n, and tapping it shows Korean line
		// n and plays raw clip c20_1_n.
		PlayButton1 = (Button) view.findViewById(R.id.play1);
		PlayButton1.setText(strEng1);
		PlayButton2 = (Button) view.findViewById(R.id.play2);
		PlayButton2.setText(strEng2);
		PlayButton3 = (Button) view.findViewById(R.id.play3);
		PlayButton3.setText(strEng3);
		PlayButton4 = (Button) view.findViewById(R.id.play4);
		PlayButton4.setText(strEng4);
		textview =(TextView) view.findViewById(R.id.TextView);

		PlayButton1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) 
            {
            	// The old player is handed over before the field is reassigned, so an earlier clip
            	// is dealt with before its reference is lost.
            	audioStopNotNull(audio_play);
            	
        		textview.setText(strKor1);
            	// create returns a player that is already prepared, so start can follow at once
            	// without a prepare call.
            	audio_play = MediaPlayer.create(ctx,R.raw.c20_1_1);
            	audio_play.start();
            	audio_play.setOnCompletionListener(new OnCompletionListener() {
        			@Override
        			public void onCompletion(MediaPlayer mp) {
        				// Clearing the text and nulling the field after release keeps audioStop
        				// and the next tap from touching a released player.
        				textview.setText("");
        				audio_play.release();
        				audio_play = null;
        			} });
            }
        });	
		// Same steps as button one, with the second Korean line and clip.
		PlayButton2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) 
            {
            	audioStopNotNull(audio_play);
            	
            	textview.setText(strKor2);
            	audio_play = MediaPlayer.create(ctx,R.raw.c20_1_2);
            	audio_play.start();
            	audio_play.setOnCompletionListener(new OnCompletionListener() {
        			@Override
        			public void onCompletion(MediaPlayer mp) {
        				textview.setText("");
        				audio_play.release();
        				audio_play = null;
        			} });
            }
        });
		// Same steps, with the third line and clip.
		PlayButton3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) 
            {
            	audioStopNotNull(audio_play);
            	
            	textview.setText(strKor3);
            	audio_play = MediaPlayer.create(ctx,R.raw.c20_1_3);
            	audio_play.start();
            	audio_play.setOnCompletionListener(new OnCompletionListener() {
        			@Override
        			public void onCompletion(MediaPlayer mp) {
        				textview.setText("");
        				audio_play.release();
        				audio_play = null;
        			} });
            }
        });
		// Same steps, with the fourth line and clip.
		PlayButton4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) 
            {
            	audioStopNotNull(audio_play);
            	
            	textview.setText(strKor4);
            	audio_play = MediaPlayer.create(ctx,R.raw.c20_1_4);
            	audio_play.start();
            	audio_play.setOnCompletionListener(new OnCompletionListener() {
        			@Override
        			public void onCompletion(MediaPlayer mp) {
        				textview.setText("");
        				audio_play.release();
        				audio_play = null;
        			} });
            }
        });
		
		
		return view;
	}

}
