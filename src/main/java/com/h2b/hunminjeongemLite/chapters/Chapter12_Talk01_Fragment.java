/*
 * Builds a food-ordering dialogue screen in which five buttons each show an English line. Tapping
 * a button plays the matching Korean audio clip and shows the Korean sentence in a shared
 * TextView. All handlers share one MediaPlayer field. A click first passes the current player to
 * the inherited audioStopNotNull, then creates and starts a new one, and its completion listener
 * clears the caption and releases the player. onCreateView must run before any click, because it
 * sets the context, views and listeners that the handlers rely on.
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

public class Chapter12_Talk01_Fragment  extends CustomFragment
{
	/**
	 * Activity captured in onCreateView and passed to MediaPlayer.create for every clip.
	 */
	Context ctx;
	Button PlayButton1,PlayButton1_2;
	Button PlayButton2,PlayButton2_2;
	Button PlayButton3;
	
	/**
	 * Third dialogue row of the shared chapter_fragment layout, made visible here because this
	 * dialogue uses it.
	 */
	RelativeLayout talk3;
	
	TextView textview;
	
	/**
	 * The clip currently playing, or null when none is. Every click replaces it, and the
	 * completion listener and audioStop set it back to null.
	 */
	MediaPlayer audio_play;
		
	/**
	 * Stops, releases and clears the current clip. The null check makes it a no-op when nothing is
	 * playing, so repeated calls do nothing extra.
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
		
		
		// Html.fromHtml turns the FONT tags into coloured spans so the key vocabulary stands out.
		// These locals are captured by the anonymous click listeners below, so they must stay
		// effectively final.
		Spanned strKor1_2 = Html.fromHtml("이 <FONT color=#00a2d5>식당</FONT>은 <FONT color=#00a2d5>비빔밥</FONT>하고 <FONT color=#00a2d5>냉면</FONT>을 잘해요.");
		Spanned strKor2 = Html.fromHtml("그래요? 그럼 저는 <FONT color=#00a2d5>비빔밥</FONT>을 먹을래요.");
		Spanned strKor3 = Html.fromHtml("저는 <FONT color=#00a2d5>냉면</FONT>이요. <FONT color=#00a2d5>아주머니, </FONT>여기 <FONT color=#00a2d5>비빔밥</FONT>하고 <FONT color=#00a2d5>냉면 </FONT>주세요");
		
		Spanned strEng1_2 = Html.fromHtml("This <FONT color=#00a2d5>restaurant </FONT>has great <FONT color=#00a2d5>Bibimbap </FONT>and <FONT color=#00a2d5>naengmyeon.</FONT>");
		Spanned strEng2 = Html.fromHtml("Is that so? Then I will have some <FONT color=#00a2d5>Bibimbap.</FONT>");
		Spanned strEng3= Html.fromHtml("I will be having <FONT color=#00a2d5>naengmyeon. Miss, </FONT>One <FONT color=#00a2d5>Bibimbap </FONT>and <FONT color=#00a2d5>naengmyeon </FONT>please.");

		PlayButton1 = (Button) view.findViewById(R.id.play1);
		// This button and PlayButton2_2 get plain String labels rather than Spanned ones, so their
		// lines have no highlighted words.
		PlayButton1.setText("What do you like to eat, Mr. Yeong-Soo?");
		
		
		PlayButton1_2 = (Button) view.findViewById(R.id.play1_2);
		// The second slot in rows one and two is switched on explicitly, since this dialogue puts
		// two speakers' lines in those rows.
		PlayButton1_2.setVisibility(View.VISIBLE);
		PlayButton1_2.setText(strEng1_2);
		
		PlayButton2 = (Button) view.findViewById(R.id.play2);
		PlayButton2.setText(strEng2);
		
		PlayButton2_2 = (Button) view.findViewById(R.id.play2_2);
		PlayButton2_2.setVisibility(View.VISIBLE);
		PlayButton2_2.setText("What are you going to have, Mr. Cheol-Soo?");
		
		PlayButton3 = (Button) view.findViewById(R.id.play3);
		PlayButton3.setText(strEng3);
		
		
		textview = (TextView) view.findViewById(R.id.TextView);
		
		
		PlayButton1.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				
				// Runs before the field is overwritten, because once audio_play is reassigned the
				// earlier player can no longer be reached from this fragment.
				audioStopNotNull(audio_play);
				
				textview.setText("영수 씨, 뭐 먹을래요?");
			
				// MediaPlayer.create returns a player that is already prepared, so start can
				// follow directly with no prepare call.
				audio_play = MediaPlayer.create(ctx, R.raw.c12_1_1_1);		
				audio_play.start();
				
				// When the clip ends, the caption is cleared and the player is released and
				// nulled, so the next tap starts from an empty field.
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
		
		
		
		PlayButton1_2.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				
				audioStopNotNull(audio_play);
				
				textview.setText(strKor1_2);
			
				audio_play = MediaPlayer.create(ctx, R.raw.c12_1_1_2);		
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
		
		PlayButton2.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				
				audioStopNotNull(audio_play);
				
				textview.setText(strKor2);
			
				audio_play = MediaPlayer.create(ctx, R.raw.c12_1_2_1);		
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
		
		PlayButton2_2.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				
				audioStopNotNull(audio_play);
				
				textview.setText("철수 씨는 뭐 먹을래요?");
			
				audio_play = MediaPlayer.create(ctx, R.raw.c12_1_2_2);		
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
			
				audio_play = MediaPlayer.create(ctx, R.raw.c12_1_3);		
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
		
		
		// All listeners are attached before the view is returned. Nothing plays until a button is
		// tapped.
		return view;
	}

	
}
