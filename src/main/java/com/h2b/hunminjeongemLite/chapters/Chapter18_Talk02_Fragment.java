/*
 * Plays a short dialogue in which the fourth reply is split across two buttons, play4 and play4_2,
 * each with its own clip (c18_2_4_1 and c18_2_4_2). Each button shows an English line. A tap puts
 * the Korean line in a shared text view and plays the clip. The single audio_play field is shared
 * by all five listeners and by audioStop, so a new tap hands the old player to audioStopNotNull
 * before replacing it. The completion listener then clears the text and releases the player.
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

public class Chapter18_Talk02_Fragment extends CustomFragment {
	//showing text
	TextView textview; 
	//Button initialize
	Button PlayButton1;
	Button PlayButton2;
	Button PlayButton3; 
	Button PlayButton4;
	Button PlayButton4_2;
	////dialog initialize
	RelativeLayout talk3;
	RelativeLayout talk4;
	//MediaPlayer initialize
	MediaPlayer audio_play;
	//Context initialize
	Context ctx;

	/**
	 * Halts and releases any running clip; setting the field to null afterwards makes further
	 * calls harmless.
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
		// Saved for the listeners, which need a context to build each MediaPlayer after this
		// method returns.
		ctx = getActivity();
		View rootView = inflater.inflate(R.layout.chapter_fragment, container,
				false);	
		
		//Set dialog visible
		talk3 = (RelativeLayout) rootView.findViewById(R.id.talk3);
		// Only talk3 and talk4 are switched on here, because this dialogue needs fewer rows than
		// the five-line one.
		talk3.setVisibility(View.VISIBLE);
		talk4 = (RelativeLayout) rootView.findViewById(R.id.talk4);
		talk4.setVisibility(View.VISIBLE);
		
		final Spanned strKor1 = Html.fromHtml("영수 씨, 이번 <FONT color=#00a2d5>방학</FONT>에 뭐 할 거예요?");
		final Spanned strKor2 = Html.fromHtml("<FONT color=#00a2d5>여행</FONT>을 하고 싶어요.");
		Spanned strKor3 = Html.fromHtml("어디에 갈 거예요?");
		// The fourth reply is split into two parts, strKor4 and strKor4_2, each bound to its own
		// button and clip.
		final Spanned strKor4 = Html.fromHtml("글쎄요. 아직 잘 모르겠어요.");
		final Spanned strKor4_2 = Html.fromHtml("하지만 <FONT color=#00a2d5>온천</FONT>이 있고 쉴 수 있는 곳으로 가고 싶어요.");
		
		// English labels mirror the Korean lines one to one, including the split fourth reply.
		Spanned strEng1 = Html.fromHtml("What is your plan on this <FONT color=#00a2d5>vacation, </FONT>Mr. Yeong-Soo?");
		Spanned strEng2 = Html.fromHtml("I want to <FONT color=#00a2d5>travel.</FONT>");
		Spanned strEng3 = Html.fromHtml("Where are you planning to go?");
		Spanned strEng4 = Html.fromHtml("Well, I haven’t decided yet.");
		Spanned strEng4_2 = Html.fromHtml("But I want somewhere with <FONT color=#00a2d5>hot spring </FONT>and relaxing place.");
					
		//Button display
		PlayButton1 = (Button) rootView.findViewById(R.id.play1);
		PlayButton1.setText(strEng1);
		PlayButton2 = (Button) rootView.findViewById(R.id.play2);
		PlayButton2.setText(strEng2);
		PlayButton3 = (Button) rootView.findViewById(R.id.play3);
		PlayButton3.setText(strEng3);
		PlayButton4 = (Button) rootView.findViewById(R.id.play4);
		PlayButton4.setText(strEng4);
		PlayButton4_2 = (Button) rootView.findViewById(R.id.play4_2);
		// The extra button is made visible explicitly before it gets its label.
		PlayButton4_2.setVisibility(View.VISIBLE);
		PlayButton4_2.setText(strEng4_2);
		
		textview = (TextView) rootView.findViewById(R.id.TextView);
		
		PlayButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Hands over the previous player while the field still refers to it; the
				// assignment below would otherwise lose it.
				audioStopNotNull(audio_play);			
				textview.setText(strKor1);	
				audio_play = MediaPlayer.create(ctx, R.raw.c18_2_1);
				audio_play.start();
				// On natural completion, the Korean text is cleared and the field's player is
				// released and nulled, ready for the next tap.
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
				audio_play = MediaPlayer.create(ctx, R.raw.c18_2_2);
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
				audio_play = MediaPlayer.create(ctx, R.raw.c18_2_3);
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
		
		// First half of the fourth reply, clip c18_2_4_1.
		PlayButton4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {							
				audioStopNotNull(audio_play);
				textview.setText(strKor4);
				audio_play = MediaPlayer.create(ctx, R.raw.c18_2_4_1);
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
		
		// Second half of the fourth reply, clip c18_2_4_2; tapping it while the first half plays
		// hands that player over first.
		PlayButton4_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {				
			
				audioStopNotNull(audio_play);
				textview.setText(strKor4_2);
				audio_play = MediaPlayer.create(ctx, R.raw.c18_2_4_2);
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
		
		// Returns the populated view; playback starts only from the button listeners.
		return rootView;
	}
	
}
