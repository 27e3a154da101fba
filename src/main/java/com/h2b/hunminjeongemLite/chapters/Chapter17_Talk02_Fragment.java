/*
 * Shows a six-line talk exercise in which the first two speakers each get a second line, so the
 * extra buttons play1_2 and play2_2 are made visible and wired like the others. Each button shows
 * English text. A tap passes the shared MediaPlayer to audioStopNotNull, writes the Korean line
 * into textview and plays the matching raw clip. The completion listener clears the text and
 * releases the player, and audioStop performs the same release when called from outside.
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

public class Chapter17_Talk02_Fragment  extends CustomFragment {

	/**
	 * Only rows talk3 and talk4 are enabled here, unlike the five-line Talk01 dialogue, which also
	 * shows talk5.
	 */
	RelativeLayout talk3, talk4;
	Button PlayButton1, PlayButton1_2, PlayButton2, PlayButton2_2, PlayButton3, PlayButton4;
	TextView textview;
	/**
	 * Shared by all six handlers, so at most one clip is referenced at a time; it is null once a
	 * clip finishes or audioStop runs.
	 */
	MediaPlayer audio_play;
	Context ctx;

	/**
	 * Stop before release ends playback at once; the null check keeps a second call, or a call
	 * after the clip finished on its own, from touching a released player.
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

		// Captured now because the click handlers create players later and need a Context.
		ctx = getActivity();


		View v = inflater.inflate(R.layout.chapter_fragment, container, false);

		// 대화 레이아웃 3
		talk3 = (RelativeLayout)v.findViewById(R.id.talk3);
		talk3.setVisibility(View.VISIBLE);  

		// 대화 레이아웃 4
		talk4 = (RelativeLayout)v.findViewById(R.id.talk4);
		talk4.setVisibility(View.VISIBLE);


		//본문
		final Spanned strKor1 = Html.fromHtml("저는 <FONT color=#00a2d5>할아버지, 할머니</FONT>하고 같이 살아요.");    	
		final Spanned strKor1_2 = Html.fromHtml("영수 씨도 <FONT color=#00a2d5>할아버지, 할머니</FONT>와 같이 살아요?");    	
		final Spanned strKor2 = Html.fromHtml ("아니요. <FONT color=#00a2d5>할아버지</FONT>는 <FONT color=#00a2d5>고향</FONT>에 계세요.");    	
		final Spanned strKor2_2 = Html.fromHtml("그리고 <FONT color=#00a2d5>할머니</FONT>는 돌아가셨어요.");
		final Spanned strKor3 = Html.fromHtml("<FONT color=#00a2d5>할아버지</FONT>는 건강하세요?");
		final Spanned strKor4 = Html.fromHtml("네. <FONT color=#00a2d5>운동</FONT>을 자주 하셔서 아주 건강하세요.");
		final Spanned strEng1 = Html.fromHtml("I live with my <FONT color=#00a2d5>grandfather </FONT>and <FONT color=#00a2d5>grandmother.</FONT>"); 
		final Spanned strEng1_2 = Html.fromHtml("Do you also live with your <FONT color=#00a2d5>grandfather </FONT>and <FONT color=#00a2d5>grandmother, </FONT>Mr. Yeong-Soo?"); 
		final Spanned strEng2 = Html.fromHtml("No. My <FONT color=#00a2d5>grandfather </FONT>is in hometown."); 
		final Spanned strEng2_2 = Html.fromHtml("And my <FONT color=#00a2d5>grandmother </FONT>passed away."); 
		final Spanned strEng3 = Html.fromHtml("Is your <FONT color=#00a2d5>grandfather </FONT>staying healthy?"); 
		final Spanned strEng4 = Html.fromHtml("Yes. He <FONT color=#00a2d5>exercises </FONT>quite often and is very healthy."); 



		PlayButton1 = (Button)v.findViewById(R.id.play1);
		PlayButton1.setText(strEng1);

		PlayButton1_2 = (Button)v.findViewById(R.id.play1_2);
		// Talk01 leaves play1_2 and play2_2 untouched, so this fragment makes them visible
		// explicitly before setting their text.
		PlayButton1_2.setVisibility(View.VISIBLE);
		PlayButton1_2.setText(strEng1_2);
		
		PlayButton2 = (Button)v.findViewById(R.id.play2);
		PlayButton2.setText(strEng2);

		PlayButton2_2 = (Button)v.findViewById(R.id.play2_2);
		PlayButton2_2.setVisibility(View.VISIBLE);
		PlayButton2_2.setText(strEng2_2);
		
		PlayButton3 = (Button)v.findViewById(R.id.play3);
		PlayButton3.setText(strEng3);

		PlayButton4 = (Button)v.findViewById(R.id.play4);
		PlayButton4.setText(strEng4);



		textview = (TextView)v.findViewById(R.id.TextView);

		PlayButton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// The previous player is handed over before a new one is created so its clip can
				// be stopped first; the field keeps the old reference until the assignment below.
				audioStopNotNull(audio_play);

				// The Korean line is written first so it shows while the clip plays.
				textview.setText(strKor1);		
				audio_play = MediaPlayer.create(ctx, R.raw.c17_2_1_1);
				audio_play.start();
				audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {

						// Clearing the text marks the clip as finished; release and null leave no
						// player behind for audioStop to stop.
						textview.setText("");
						audio_play.release();
						audio_play = null;
					}
				});

			}
		});  
		
		PlayButton1_2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				audioStopNotNull(audio_play);

				textview.setText(strKor1_2);		
				// Example: tapping play1_2 shows strKor1_2 and plays c17_2_1_2, and each handler
				// pairs its own string and clip the same way.
				audio_play = MediaPlayer.create(ctx, R.raw.c17_2_1_2);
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

		PlayButton2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				audioStopNotNull(audio_play);

				textview.setText(strKor2);		
				audio_play = MediaPlayer.create(ctx, R.raw.c17_2_2_1);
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
			public void onClick(View v) {

				audioStopNotNull(audio_play);

				textview.setText(strKor2_2);		
				// Second line of speaker two; once it finishes, textview is empty again until the
				// next tap.
				audio_play = MediaPlayer.create(ctx, R.raw.c17_2_2_2);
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
				audio_play = MediaPlayer.create(ctx, R.raw.c17_2_3);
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

		// The last line follows the same sequence; after its clip ends the text view is empty and
		// audio_play is null.
		PlayButton4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				audioStopNotNull(audio_play);

				textview.setText(strKor4);		
				audio_play = MediaPlayer.create(ctx, R.raw.c17_2_4);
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
