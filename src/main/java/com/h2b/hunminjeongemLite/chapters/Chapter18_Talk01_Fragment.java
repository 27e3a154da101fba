/*
 * Plays a five-line, two-speaker dialogue. Each of five buttons is labelled with an English line,
 * and a tap shows the matching Korean line in a shared text view and plays that line's recorded
 * clip. All listeners share the one audio_play field, so each tap first passes the current player
 * to audioStopNotNull before a new player replaces it. When a clip finishes, its completion
 * listener clears the text and drops the player. The audioStop override lets the host halt
 * whatever clip is running.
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

public class Chapter18_Talk01_Fragment extends CustomFragment {
	//showing text
	TextView textview;
	//Button initialize
	Button PlayButton1;
	Button PlayButton2;
	Button PlayButton3;
	Button PlayButton4; 
	Button PlayButton5;
	////dialog initialize
	RelativeLayout talk3;
	RelativeLayout talk4;
	RelativeLayout talk5;
	//MediaPlayer initialize
	MediaPlayer audio_play;
	//Context initialize
	Context ctx;

	/**
	 * Stops and frees the current clip if there is one; stop comes before release because a
	 * released player can no longer be controlled.
	 */
	@Override
	public void audioStop() {
		if (audio_play != null) {
			audio_play.stop();
            audio_play.release();
            // Clearing the field makes a repeated call do nothing and leaves the field empty for
            // the next tap.
            audio_play = null;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Kept in a field because the click listeners create their players long after this method
		// has returned.
		ctx = getActivity();
		View rootView = inflater.inflate(R.layout.chapter_fragment, container,
				false);	
		
		//Set dialog visible
		talk3 = (RelativeLayout) rootView.findViewById(R.id.talk3);
		// Rows talk3 to talk5 of the shared chapter layout are switched on so that all five
		// dialogue buttons show.
		talk3.setVisibility(View.VISIBLE);
		talk4 = (RelativeLayout) rootView.findViewById(R.id.talk4);
		talk4.setVisibility(View.VISIBLE);
		talk5 = (RelativeLayout) rootView.findViewById(R.id.talk5);
		talk5.setVisibility(View.VISIBLE);
		
		// Korean lines, with key words wrapped in a coloured FONT tag; they are read inside the
		// click listeners, so they must be final or effectively final.
		final Spanned strKor1 = Html.fromHtml("영수 씨는, <FONT color=#00a2d5>한국</FONT>에 가 봤어요?");
		Spanned strKor2 = Html.fromHtml("아니요. 아직 못 가봤어요. 철수 씨는요?");
		final Spanned strKor3 = Html.fromHtml("작년에 <FONT color=#00a2d5>서울</FONT>에 가 봤어요.");
		final Spanned strKor4 = Html.fromHtml("<FONT color=#00a2d5>서울</FONT>은 어때요?");
		final Spanned strKor5 = Html.fromHtml("<FONT color=#00a2d5>교통</FONT>이 편리하고 <FONT color=#00a2d5>사람들</FONT>이 친절해요.");
		
		// English lines become the button labels, with the same key words coloured as in the
		// Korean text.
		Spanned strEng1 = Html.fromHtml("Have you been to <FONT color=#00a2d5>Korea, </FONT>Mr. Yeong-Soo?");
		Spanned strEng2 = Html.fromHtml("No. I have not been able to go yet. What about you, Mr. Cheol-Soo?");
		Spanned strEng3 = Html.fromHtml("I have been to <FONT color=#00a2d5>Seoul </FONT>last year.");
		Spanned strEng4 = Html.fromHtml("How is it like in <FONT color=#00a2d5>Seoul?</FONT>");
		Spanned strEng5 = Html.fromHtml("<FONT color=#00a2d5>Transportation </FONT>is very convenient and <FONT color=#00a2d5>people </FONT>are kind.");
		
		//Button display
		PlayButton1 = (Button) rootView.findViewById(R.id.play1);
		PlayButton1.setText(strEng1);
		PlayButton2 = (Button) rootView.findViewById(R.id.play2);
		PlayButton2.setText(strEng2);
		PlayButton3 = (Button) rootView.findViewById(R.id.play3);
		PlayButton3.setText(strEng3);
		PlayButton4 = (Button) rootView.findViewById(R.id.play4);
		PlayButton4.setText(strEng4);
		PlayButton5 = (Button) rootView.findViewById(R.id.play5);
		PlayButton5.setText(strEng5);
					
		// One text view shows the Korean line of whichever button was tapped last.
		textview = (TextView) rootView.findViewById(R.id.TextView);
		
		PlayButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Called before audio_play is overwritten, since after the assignment the previous
				// player could no longer be reached through the field.
				audioStopNotNull(audio_play);			
				textview.setText(strKor1);	
				// The clip number matches the button number, so button 1 plays c18_1_1.
				audio_play = MediaPlayer.create(ctx, R.raw.c18_1_1);
				audio_play.start();
				// When the clip ends by itself, the text is cleared, the player is freed and the
				// field is set to null.
				audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
				public void onCompletion(MediaPlayer mp){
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
				textview.setText(strKor2);
				audio_play = MediaPlayer.create(ctx, R.raw.c18_1_2);
				audio_play.start();
				audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
				public void onCompletion(MediaPlayer mp){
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
				audio_play = MediaPlayer.create(ctx, R.raw.c18_1_3);
				audio_play.start();
				audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
				public void onCompletion(MediaPlayer mp){
					textview.setText("");
					audio_play.release();
					audio_play = null;
					}
				});
			}
		});
		
		PlayButton4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				audioStopNotNull(audio_play);
				textview.setText(strKor4);
				audio_play = MediaPlayer.create(ctx, R.raw.c18_1_4);
				audio_play.start();
				audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
				public void onCompletion(MediaPlayer mp){
					textview.setText("");
					audio_play.release();
					audio_play = null;
					}
				});
			}
		});
		
		PlayButton5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				audioStopNotNull(audio_play);
				textview.setText(strKor5);
				audio_play = MediaPlayer.create(ctx, R.raw.c18_1_5);
				audio_play.start();
				audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
				public void onCompletion(MediaPlayer mp){
					textview.setText("");
					audio_play.release();
					audio_play = null;
					}
				});
			}
		});
		
		// The view is returned with every listener attached; nothing plays until a button is
		// tapped.
		return rootView;
	}
	
}
