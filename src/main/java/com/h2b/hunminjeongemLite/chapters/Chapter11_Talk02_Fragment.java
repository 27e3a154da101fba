/*
 * Plays a five-line Korean conversation. Buttons play1, play2, play2_2, play3 and play4 each carry
 * an English line, and tapping one shows the Korean text in the shared text view while its clip
 * plays. The buttons share a single MediaPlayer field: each tap passes the current player to
 * audioStopNotNull, then creates and starts a new one. A completion listener clears the text and
 * releases the player, and audioStop lets the owner halt and free the clip at any time.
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

public class Chapter11_Talk02_Fragment extends CustomFragment {
	
	/**
	 * Activity set in onCreateView and passed to every MediaPlayer.create call.
	 */
	Context ctx;
	/**
	 * Shared by all five buttons; null whenever no clip is loaded.
	 */
	MediaPlayer audio_play;
	Button	PlayButton1;
	Button	PlayButton2;
	/**
	 * Extra button for a line between play2 and play3, set visible in onCreateView.
	 */
	Button  PlayButton2_2;
	Button	PlayButton3;
	Button	PlayButton4;
	TextView textview;
	

	/**
	 * Only rows talk3 and talk4 are switched on; the fifth line uses button play2_2 rather than
	 * another row.
	 */
	RelativeLayout talk3, talk4;
	

	/**
	 * Stops and frees the shared player; the null check makes the call harmless when nothing is
	 * loaded or when it runs twice.
	 */
	@Override
	public void audioStop()
	{
		if ( audio_play != null ) {
			audio_play.stop();
			audio_play.release();
			audio_play = null;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		ctx = this.getActivity();
		
		
		View view = inflater.inflate(R.layout.chapter_fragment, container, false);
		

		talk3 = (RelativeLayout)view.findViewById(R.id.talk3);
		talk3.setVisibility(View.VISIBLE);
		talk4 = (RelativeLayout)view.findViewById(R.id.talk4);
		talk4.setVisibility(View.VISIBLE);
		
		
		// There is no strKor2 or strEng2, because the play2 line has no highlighted words; its
		// English label and Korean text are plain string literals further down.
		final Spanned strKor1 = Html.fromHtml("영수 씨, <FONT color=#00a2d5>수영</FONT>을 자주해요?");
		final Spanned strKor2_2 = Html.fromHtml("철수 씨는 <FONT color=#00a2d5>낚시</FONT>를 자주 해요?");
		final Spanned strKor3 = Html.fromHtml("네. 요즘 <FONT color=#00a2d5>날씨</FONT>가 좋아서 자주해요. <FONT color=#00a2d5>내일</FONT>도 갈 거예요.");
		final Spanned strKor4 = Html.fromHtml("저도 다음에 같이 가요.");
				
		final Spanned strEng1 = Html.fromHtml("Do you <FONT color=#00a2d5>swim </FONT>often, Mr. Yeong-Soo?");
		final Spanned strEng2_2 = Html.fromHtml("Do you <FONT color=#00a2d5>fish </FONT>often, Mr. Cheol-Soo?");
		final Spanned strEng3 = Html.fromHtml("Yes. The <FONT color=#00a2d5>weather </FONT>has been great recently, so I fish often. I will be going on <FONT color=#00a2d5>tomorrow </FONT>as well.");
		final Spanned strEng4 = Html.fromHtml("Let me go with you next time.");
		
		
		PlayButton1 = (Button)view.findViewById(R.id.play1);
		PlayButton1.setText(strEng1);
		PlayButton2 = (Button)view.findViewById(R.id.play2);
		// Plain text label; its Korean counterpart is set inside this button's click handler.
		PlayButton2.setText("No. I have been busy lately, so I have not been able to.");
		// play2_2 is made visible before its label is set.
		PlayButton2_2 = (Button)view.findViewById(R.id.play2_2);
		PlayButton2_2.setVisibility(View.VISIBLE);
		PlayButton2_2.setText(strEng2_2);
		PlayButton3 = (Button)view.findViewById(R.id.play3);
		PlayButton3.setText(strEng3);
		PlayButton4 = (Button)view.findViewById(R.id.play4);
		PlayButton4.setText(strEng4);
		
		textview = (TextView)view.findViewById(R.id.TextView);
		
		// Same sequence on every button: stop the last clip, show the Korean line, create and
		// start this button's clip, then register cleanup on completion.
		PlayButton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v){
				audioStopNotNull(audio_play);
				textview.setText(strKor1);
				audio_play = MediaPlayer.create(ctx, R.raw.c11_2_1);
				audio_play.start();
				// When the clip ends on its own, this clears the text and releases the player held
				// in the field, leaving it null for the next tap or for audioStop.
				audio_play.setOnCompletionListener ( new MediaPlayer.OnCompletionListener(){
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
			public void onClick(View v){
				audioStopNotNull(audio_play);
				textview.setText("아니요. 요즘은 너무 바빠서 거의 못해요.");
				// Clip names follow the button: play2 uses c11_2_2_1 and play2_2 uses c11_2_2_2,
				// while the others use c11_2_n.
				audio_play = MediaPlayer.create(ctx, R.raw.c11_2_2_1);
				audio_play.start();
				audio_play.setOnCompletionListener ( new MediaPlayer.OnCompletionListener(){
					public void onCompletion(MediaPlayer mp)
					{
						textview.setText("");
						audio_play.release();
						audio_play = null;
					}
				});
			}
		});
		
		PlayButton2_2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v){
				audioStopNotNull(audio_play);
				textview.setText(strKor2_2);
				audio_play = MediaPlayer.create(ctx, R.raw.c11_2_2_2);
				audio_play.start();
				audio_play.setOnCompletionListener ( new MediaPlayer.OnCompletionListener(){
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
			public void onClick(View v){
				audioStopNotNull(audio_play);
				textview.setText(strKor3);
				audio_play = MediaPlayer.create(ctx, R.raw.c11_2_3);
				audio_play.start();
				audio_play.setOnCompletionListener ( new MediaPlayer.OnCompletionListener(){
					public void onCompletion(MediaPlayer mp)
					{
						textview.setText("");
						audio_play.release();
						audio_play = null;
					}
				});
			}
		});
		
		// Last line of the dialogue, with the same pattern and clip c11_2_4.
		PlayButton4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v){
				audioStopNotNull(audio_play);
				textview.setText(strKor4);
				audio_play = MediaPlayer.create(ctx, R.raw.c11_2_4);
				audio_play.start();
				audio_play.setOnCompletionListener ( new MediaPlayer.OnCompletionListener(){
					public void onCompletion(MediaPlayer mp)
					{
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
