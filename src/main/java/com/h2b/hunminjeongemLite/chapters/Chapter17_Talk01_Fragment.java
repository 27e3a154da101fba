/*
 * Shows a five-line talk exercise. Each of five buttons carries an English line, and tapping one
 * plays a matching raw audio clip while the Korean line appears in a shared text view. All buttons
 * share one MediaPlayer field, so each tap first hands the old player to audioStopNotNull, then
 * creates and starts a new one. When a clip ends, its listener clears the text and releases the
 * player, and audioStop does the same teardown when called from outside.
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

public class Chapter17_Talk01_Fragment  extends CustomFragment {

	/**
	 * Dialogue rows that onCreateView makes visible; the same chapter_fragment layout serves
	 * Chapter17_Talk02_Fragment, which turns on only talk3 and talk4.
	 */
	RelativeLayout talk3, talk4, talk5;
	Button PlayButton1, PlayButton2, PlayButton3, PlayButton4, PlayButton5;
	TextView textview;
	/**
	 * The one player for the current clip, or null when none is held; it is reassigned on every
	 * tap and set to null after release.
	 */
	MediaPlayer audio_play;
	Context ctx;

	/**
	 * Stops and releases any playing clip; nulling the field makes a repeat call a no-op and lets
	 * the next tap start from a fresh player.
	 */
	@Override
	public void audioStop() {
		if(audio_play != null) 	{
			audio_play.stop();
			audio_play.release(); 
			audio_play = null;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {    	

		// Kept for MediaPlayer.create in the click handlers, which run after this method has
		// returned.
		ctx = getActivity();


		View v = inflater.inflate(R.layout.chapter_fragment, container, false);

		// 대화 레이아웃 3
		talk3 = (RelativeLayout)v.findViewById(R.id.talk3);
		talk3.setVisibility(View.VISIBLE);  

		// 대화 레이아웃 4
		talk4 = (RelativeLayout)v.findViewById(R.id.talk4);
		talk4.setVisibility(View.VISIBLE);

		// 대화 레이아웃 5
		talk5 = (RelativeLayout)v.findViewById(R.id.talk5);
		talk5.setVisibility(View.VISIBLE);


		//본문
		final Spanned strKor1 = Html.fromHtml("영수 씨의 <FONT color=#00a2d5>가족</FONT>은 몇 명이에요?");    	
		final Spanned strKor2 = Html.fromHtml ("<FONT color=#00a2d5>다섯 명</FONT>이에요. <FONT color=#00a2d5>아버지, 어머니, 누나, 동생</FONT>이 있어요");    	
		final Spanned strKor3 = Html.fromHtml("<FONT color=#00a2d5>남동생</FONT>이에요? <FONT color=#00a2d5>여동생</FONT>이에요?");    	
		final Spanned strKor4 = Html.fromHtml("<FONT color=#00a2d5>여동생</FONT>이에요. 철수 씨는 <FONT color=#00a2d5>가족</FONT>이 몇 명이에요?");
		final Spanned strKor5 = Html.fromHtml("우리 <FONT color=#00a2d5>가족</FONT>은 <FONT color=#00a2d5>아버지, 어머니, 저 세 명</FONT>이에요.");
		final Spanned strEng1 = Html.fromHtml("How many <FONT color=#00a2d5>family </FONT>do you have, Mr. Yeong-Soo?"); 
		final Spanned strEng2 = Html.fromHtml("We are total of <FONT color=#00a2d5>five. </FONT><FONT color=#00a2d5>Father, mother, sister, and younger sibling.</FONT>"); 
		final Spanned strEng3 = Html.fromHtml("Is it <FONT color=#00a2d5>younger brother or sister?</FONT>"); 
		final Spanned strEng4 = Html.fromHtml("<FONT color=#00a2d5>Younger sister. </FONT>How many <FONT color=#00a2d5>family </FONT>do you have, Mr. Cheol-Soo?"); 
		final Spanned strEng5 = Html.fromHtml("<FONT color=#00a2d5>Father, mother and me, total of three.</FONT>"); 


		// Buttons show the English lines; the Korean strings appear only in textview while the
		// matching clip plays.
		PlayButton1 = (Button)v.findViewById(R.id.play1);
		PlayButton1.setText(strEng1);

		PlayButton2 = (Button)v.findViewById(R.id.play2);
		PlayButton2.setText(strEng2);

		PlayButton3 = (Button)v.findViewById(R.id.play3);
		PlayButton3.setText(strEng3);

		PlayButton4 = (Button)v.findViewById(R.id.play4);
		PlayButton4.setText(strEng4);

		PlayButton5 = (Button)v.findViewById(R.id.play5);
		PlayButton5.setText(strEng5);



		textview = (TextView)v.findViewById(R.id.TextView);

		PlayButton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// audioStopNotNull receives a copy of the reference, so the field still points at
				// the old player here until the assignment below replaces it.
				audioStopNotNull(audio_play);

				// The Korean line is set before playback so it shows as the clip starts; clips
				// c17_1_1 to c17_1_5 pair with strKor1 to strKor5.
				textview.setText(strKor1);		
				audio_play = MediaPlayer.create(ctx, R.raw.c17_1_1);
				audio_play.start();
				audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {

						// On completion the text is cleared and the player released and nulled, so
						// a later audioStop or tap finds no released player in the field.
						textview.setText("");
						audio_play.release();
						audio_play = null;
					}
				});

			}
		});   

		// Buttons 2 to 5 repeat the same sequence (hand over the old player, show text, create,
		// start, attach listener) with their own line and clip.
		PlayButton2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				audioStopNotNull(audio_play);

				textview.setText(strKor2);		
				audio_play = MediaPlayer.create(ctx, R.raw.c17_1_2);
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

		PlayButton3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				audioStopNotNull(audio_play);

				textview.setText(strKor3);		
				audio_play = MediaPlayer.create(ctx, R.raw.c17_1_3);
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

		PlayButton4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				audioStopNotNull(audio_play);

				textview.setText(strKor4);		
				audio_play = MediaPlayer.create(ctx, R.raw.c17_1_4);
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

		PlayButton5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				audioStopNotNull(audio_play);

				textview.setText(strKor5);		
				audio_play = MediaPlayer.create(ctx, R.raw.c17_1_5);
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

		return v;
	}
}
