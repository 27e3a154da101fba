/*
 * Shows a four-line dialogue about food. Each button carries an English sentence, and tapping it
 * plays the matching Korean clip from the raw resources and shows the Korean sentence with
 * highlighted words in a shared TextView. One MediaPlayer field is shared by all four handlers.
 * Each click passes it to the inherited audioStopNotNull, creates a new player and starts it, and
 * the completion listener clears the caption, releases the player and sets the field back to null.
 * audioStop stops and releases whatever is playing when it is called from outside the click flow.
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

public class Chapter12_Talk02_Fragment  extends CustomFragment
{
	Context ctx;
	Button PlayButton1,PlayButton2,PlayButton3,PlayButton4;
		
	/**
	 * Rows three and four of the shared chapter_fragment layout, both made visible because this
	 * dialogue has four lines.
	 */
	RelativeLayout talk3,talk4;
	
	TextView textview;
		
	/**
	 * Clip now playing, or null. It is reassigned on every click and reset by the completion
	 * listener and by audioStop.
	 */
	MediaPlayer audio_play;
		
	/**
	 * The null check makes this a no-op when nothing is playing. Otherwise the order matters:
	 * stop, then release, then drop the reference.
	 */
	public void audioStop(){
		
		if(audio_play != null)
		{
			audio_play.stop();
			audio_play.release();
			audio_play = null;	
		}
	}
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		ctx = getActivity();
		
		View view = inflater.inflate(R.layout.chapter_fragment, container, false);

		talk3 = (RelativeLayout) view.findViewById(R.id.talk3);
		talk3.setVisibility(View.VISIBLE);
		
		talk4 = (RelativeLayout) view.findViewById(R.id.talk4);
		talk4.setVisibility(View.VISIBLE);
		
		
		// Korean captions shown while the audio plays, and the English versions below label the
		// buttons. The locals are captured by the listeners, so they must remain effectively
		// final.
		Spanned strKor1 = Html.fromHtml("영수 씨는 무슨 <FONT color=#00a2d5>음식 </FONT>좋아해요?");
		Spanned strKor2 = Html.fromHtml("저는 <FONT color=#00a2d5>김치찌개</FONT>를 좋아해요.");
		Spanned strKor3 = Html.fromHtml("그래요? <FONT color=#00a2d5>김치찌개</FONT>가 안 매워요?");
		Spanned strKor4 = Html.fromHtml("조금 매워요. 그런데 맛있어요.");

		Spanned strEng1 = Html.fromHtml("What <FONT color=#00a2d5>food </FONT>do you like, Mr. Yeong-Soo?");
		Spanned strEng2 = Html.fromHtml("I love <FONT color=#00a2d5>Kimchi Jjigae.</FONT>");
		Spanned strEng3= Html.fromHtml("Really? Isn’t <FONT color=#00a2d5>kimchi jjigae </FONT>spicy?");
		Spanned strEng4= Html.fromHtml("It is bit spicy. But it is delicious.");


		PlayButton1 = (Button) view.findViewById(R.id.play1);
		PlayButton1.setText(strEng1);
		
		PlayButton2 = (Button) view.findViewById(R.id.play2);
		PlayButton2.setText(strEng2);
		
		PlayButton3 = (Button) view.findViewById(R.id.play3);
		PlayButton3.setText(strEng3);

		PlayButton4 = (Button) view.findViewById(R.id.play4);
		PlayButton4.setText(strEng4);
		
		textview = (TextView) view.findViewById(R.id.TextView);
		
		PlayButton1.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				
				// Called before audio_play is reassigned, while the previous player is still
				// reachable through the field.
				audioStopNotNull(audio_play);
				
				textview.setText(strKor1);
			
				// Each button is tied to its own raw clip. create returns a prepared player, so
				// start follows immediately.
				audio_play = MediaPlayer.create(ctx, R.raw.c12_2_1);		
				audio_play.start();
				
				// On completion the caption is emptied and the player is released and nulled,
				// leaving the field ready for the next tap.
				audio_play.setOnCompletionListener(new OnCompletionListener()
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
		
		
		
		PlayButton2.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				
				audioStopNotNull(audio_play);
				
				textview.setText(strKor2);
			
				audio_play = MediaPlayer.create(ctx, R.raw.c12_2_2);		
				audio_play.start();
				
				audio_play.setOnCompletionListener(new OnCompletionListener()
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
		
		PlayButton3.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				
				audioStopNotNull(audio_play);
				
				textview.setText(strKor3);
			
				audio_play = MediaPlayer.create(ctx, R.raw.c12_2_3);		
				audio_play.start();
				
				audio_play.setOnCompletionListener(new OnCompletionListener()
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
		
		PlayButton4.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				
				audioStopNotNull(audio_play);
				
				textview.setText(strKor4);
			
				audio_play = MediaPlayer.create(ctx, R.raw.c12_2_4);		
				audio_play.start();
				
				audio_play.setOnCompletionListener(new OnCompletionListener()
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
		
		
		
		// The view is returned with every button labelled and wired. No audio starts until a tap.
		return view;
	}
}
