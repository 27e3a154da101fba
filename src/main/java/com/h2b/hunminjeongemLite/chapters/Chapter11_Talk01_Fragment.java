/*
 * Plays a five-line Korean conversation as a listening exercise. Each of five buttons shows one
 * English line, and tapping it shows the matching Korean line in a shared text view while its
 * audio clip plays. All the buttons share one MediaPlayer field, so a tap first hands the current
 * player to audioStopNotNull before creating a new one. A completion listener then clears the text
 * and releases the player when the clip ends, and audioStop lets the fragment's owner halt and
 * free whatever clip is playing.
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

public class Chapter11_Talk01_Fragment extends CustomFragment {
	
	/**
	 * Activity captured in onCreateView and used as the Context for every MediaPlayer.create call.
	 */
	Context ctx;
	/**
	 * The one player shared by all five buttons; it is null whenever no clip is loaded, which
	 * audioStop relies on.
	 */
	MediaPlayer audio_play;
	Button	PlayButton1;
	Button	PlayButton2;
	Button	PlayButton3;
	Button	PlayButton4;
	Button	PlayButton5;
	TextView textview;
	
	/**
	 * Rows of the shared chapter layout; talk3 to talk5 are switched on below so this five-line
	 * talk has room.
	 */
	RelativeLayout talk3, talk4, talk5;
	
	/**
	 * Stops, releases and clears the shared player; the null check means a call with nothing
	 * playing, or a second call, does nothing.
	 */
	@Override
	public void audioStop()
	{
		if ( audio_play != null ) {
			audio_play.stop();
			audio_play.release();
			// Nulling after release keeps later calls from touching a released player.
			audio_play = null;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		ctx = this.getActivity();
		
		// Inflated with attachToRoot false, since the view is returned for the framework to
		// attach.
		View view = inflater.inflate(R.layout.chapter_fragment, container, false);
		
		talk3 = (RelativeLayout)view.findViewById(R.id.talk3);
		talk3.setVisibility(View.VISIBLE);
		talk4 = (RelativeLayout)view.findViewById(R.id.talk4);
		talk4.setVisibility(View.VISIBLE);
		talk5 = (RelativeLayout)view.findViewById(R.id.talk5);
		talk5.setVisibility(View.VISIBLE);
		
		// Korean lines shown in the text view while their clip plays; the FONT tags color the key
		// words in the same blue used on the English labels.
		final Spanned strKor1 = Html.fromHtml("영수 씨는 <FONT color=#00a2d5>취미</FONT>가 뭐예요?");
		final Spanned strKor2 = Html.fromHtml("제 <FONT color=#00a2d5>취미</FONT>는 <FONT color=#00a2d5>수영</FONT>이에요. 철수 씨도 <FONT color=#00a2d5>수영</FONT>을 좋아하세요?");
		final Spanned strKor3 = Html.fromHtml("아니요. 저는 <FONT color=#00a2d5>수영을 못해요.</FONT>");
		final Spanned strKor4 = Html.fromHtml("그러면 철수 씨는 <FONT color=#00a2d5>취미</FONT>가 뭐에요?");
		final Spanned strKor5 = Html.fromHtml("제 <FONT color=#00a2d5>취미</FONT>는 <FONT color=#00a2d5>농구</FONT>에요. 주말에 <FONT color=#00a2d5>친구들</FONT>과 <FONT color=#00a2d5>농구</FONT>를 해요.");
		
		// English lines used as button labels; strEng n pairs with strKor n and raw clip c11_1_n,
		// for example button 3 shows strEng3, displays strKor3 and plays c11_1_3.
		final Spanned strEng1 = Html.fromHtml("What is your <FONT color=#00a2d5>hobby, </FONT>Mr. Yeong-Soo?");
		final Spanned strEng2 = Html.fromHtml("My <FONT color=#00a2d5>hobby </FONT>is <FONT color=#00a2d5>swimming. </FONT>Do you also like <FONT color=#00a2d5>swimming, </FONT>Mr. Cheol-Soo?");
		final Spanned strEng3 = Html.fromHtml("No. I cannot <FONT color=#00a2d5>swim.</FONT>");
		final Spanned strEng4 = Html.fromHtml("Then what is your <FONT color=#00a2d5>hobby, </FONT>Mr. Cheol-Soo?");
		final Spanned strEng5 = Html.fromHtml("My <FONT color=#00a2d5>hobby </FONT>is <FONT color=#00a2d5>basketball. </FONT>I play <FONT color=#00a2d5>basketball </FONT>with my <FONT color=#00a2d5>friends </FONT>on weekend.");
		
		PlayButton1 = (Button)view.findViewById(R.id.play1);
		PlayButton1.setText(strEng1);
		PlayButton2 = (Button)view.findViewById(R.id.play2);
		PlayButton2.setText(strEng2);
		PlayButton3 = (Button)view.findViewById(R.id.play3);
		PlayButton3.setText(strEng3);
		PlayButton4 = (Button)view.findViewById(R.id.play4);
		PlayButton4.setText(strEng4);
		PlayButton5 = (Button)view.findViewById(R.id.play5);
		PlayButton5.setText(strEng5);
		
		textview = (TextView)view.findViewById(R.id.TextView);
		
		// Each button follows the same order: stop the previous clip, show the Korean text, create
		// and start this clip, then register the cleanup.
		PlayButton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v){
				audioStopNotNull(audio_play);
				textview.setText(strKor1);
				audio_play = MediaPlayer.create(ctx, R.raw.c11_1_1);
				audio_play.start();
				audio_play.setOnCompletionListener ( new MediaPlayer.OnCompletionListener(){
					// Runs when the clip ends on its own; it clears the text and frees the player
					// held in the field, so the next tap starts from null.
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
				textview.setText(strKor2);
				audio_play = MediaPlayer.create(ctx, R.raw.c11_1_2);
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
				audio_play = MediaPlayer.create(ctx, R.raw.c11_1_3);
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
		
		PlayButton4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v){
				audioStopNotNull(audio_play);
				textview.setText(strKor4);
				audio_play = MediaPlayer.create(ctx, R.raw.c11_1_4);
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
		
		PlayButton5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v){
				audioStopNotNull(audio_play);
				textview.setText(strKor5);
				// Same sequence as the other four buttons, with the fifth clip.
				audio_play = MediaPlayer.create(ctx, R.raw.c11_1_5);				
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
