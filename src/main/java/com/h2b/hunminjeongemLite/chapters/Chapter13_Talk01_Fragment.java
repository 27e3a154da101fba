/*
 * Builds a five-line dialogue screen where each button is labelled with an English sentence.
 * Tapping a button plays its Korean audio clip and shows the Korean sentence in one shared caption
 * view. All buttons share one MediaPlayer field: a tap stops the previous clip, then creates and
 * starts its own and attaches a completion callback. That callback blanks the caption and frees
 * the player. audioStop lets the host halt playback from outside, and onCreateView must run before
 * any click because it fills in the context, views and listeners that the clicks use.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h2b.hunminjeongemLite.R;

public class Chapter13_Talk01_Fragment extends CustomFragment {
	/**
	 * Activity captured in onCreateView and later passed by the click handlers to
	 * MediaPlayer.create, so it stays null until the view has been built.
	 */
	Context ctx;
	Button PlayButton1, PlayButton2, PlayButton3, PlayButton4, PlayButton5;
	TextView textview;
	RelativeLayout talk3;
	RelativeLayout talk4;
	RelativeLayout talk5;
	
	/**
	 * The one player shared by every button; it is null before the first tap and again after a
	 * clip ends or audioStop runs, which is why each stop path checks it for null.
	 */
	MediaPlayer audio_play;
	
	
	
	/**
	 * Stops and releases the current clip, then drops the reference so a repeated call does
	 * nothing; when no clip is loaded it returns without touching anything.
	 */
	@Override
	public void audioStop()
	{
		if(audio_play!=null)
		{
			audio_play.stop();
			audio_play.release();
			audio_play = null;
		}
	}
	
	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {
		ctx = getActivity();
		
		
		View view = inflater.inflate(R.layout.chapter_fragment, container,
				false);

		// Turns on the talk3, talk4 and talk5 containers of the shared chapter_fragment layout,
		// all three of which this five-line dialogue uses.
		talk3 = (RelativeLayout)view.findViewById(R.id.talk3);
		talk3.setVisibility(View.VISIBLE);
		
		
		talk4 = (RelativeLayout)view.findViewById(R.id.talk4);
		talk4.setVisibility(View.VISIBLE);
		
		
		talk5 = (RelativeLayout)view.findViewById(R.id.talk5);
		talk5.setVisibility(View.VISIBLE);

		
		// The Korean lines become the caption during playback and the English lines label the
		// buttons; the FONT tags give the key words the same blue in both, so a highlighted word
		// on a button lines up with the highlighted word in its caption.
		final Spanned strKor1 = Html.fromHtml("영수 씨는 <FONT color=#00a2d5>학교</FONT>에 어떻게 와요?");
		final Spanned strKor2 = Html.fromHtml("저는 <FONT color=#00a2d5>버스</FONT>를 타고 와요.");
		final Spanned strKor3 = Html.fromHtml("시간이 얼마나 걸려요?");
		final Spanned strKor4 = Html.fromHtml("<FONT color=#00a2d5>삼십 분</FONT>이요. 철수 씨는 어떻게 와요?");
		final Spanned strKor5 = Html.fromHtml("저는 걸어와요. <FONT color=#00a2d5>십 분 </FONT>걸려요.");
		
		final Spanned strEng1 = Html.fromHtml("How do you come to <FONT color=#00a2d5>school, </FONT>Mr. Yeong-Soo?");
		final Spanned strEng2 = Html.fromHtml("I take <FONT color=#00a2d5>bus.</FONT>");
		final Spanned strEng3 = Html.fromHtml("How long does it take?");
		final Spanned strEng4 = Html.fromHtml("About <FONT color=#00a2d5>30 minutes. </FONT>What about you, Mr. Cheol-Soo?");
		final Spanned strEng5 = Html.fromHtml("I walk to school. It takes about <FONT color=#00a2d5>10 minutes.</FONT>");
		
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
		
		// Every handler keeps one order: stop the old clip, show the Korean caption, create and
		// start the new clip, then attach the callback that blanks the caption and frees the
		// player; button n plays raw clip c13_1_n.
		PlayButton1.setOnClickListener(new Button.OnClickListener(){
			@Override
			public void onClick(View v) {
				
				audioStopNotNull(audio_play);	
				
				textview.setText(strKor1);
				
				audio_play = MediaPlayer.create(ctx, R.raw.c13_1_1);
				audio_play.start();
				audio_play.setOnCompletionListener(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						textview.setText("");
						audio_play.release();
						audio_play = null;
					}
				});
				
			}
		});
		
		PlayButton2.setOnClickListener(new Button.OnClickListener(){
			@Override
			public void onClick(View v) {
				audioStopNotNull(audio_play);	
				textview.setText(strKor2);
				
				audio_play = MediaPlayer.create(ctx, R.raw.c13_1_2);
				audio_play.start();
				audio_play.setOnCompletionListener(new OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer mp) {
						textview.setText("");
						audio_play.release();
						audio_play = null;
					}
				});
			}
		});
		
		PlayButton3.setOnClickListener(new Button.OnClickListener(){
			@Override
			public void onClick(View v) {
				audioStopNotNull(audio_play);	
				textview.setText(strKor3);
				
				audio_play = MediaPlayer.create(ctx, R.raw.c13_1_3);
				audio_play.start();
				audio_play.setOnCompletionListener(new OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer mp) {
						textview.setText("");
						audio_play.release();
						audio_play = null;
					}
				});
			}
		});
		
		PlayButton4.setOnClickListener(new Button.OnClickListener(){
			@Override
			public void onClick(View v) {
				
				audioStopNotNull(audio_play);	
				textview.setText(strKor4);
				
				audio_play = MediaPlayer.create(ctx, R.raw.c13_1_4);
				audio_play.start();
				audio_play.setOnCompletionListener(new OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer mp) {
						textview.setText("");
						audio_play.release();
						audio_play = null;
					}
				});
			}
		});
		
		PlayButton5.setOnClickListener(new Button.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Stops the old clip inline rather than through audioStopNotNull, blanking the
				// caption first; the caption is then replaced at once by the fifth Korean line.
				if(audio_play!=null){
					textview.setText("");
					audio_play.stop();
					audio_play.release();
					audio_play = null;
				}
				textview.setText(strKor5);
				
				audio_play = MediaPlayer.create(ctx, R.raw.c13_1_5);
				audio_play.start();
				audio_play.setOnCompletionListener(new OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer mp) {
						textview.setText("");
						audio_play.release();
						audio_play = null;
					}
				});
			}
		});

		
		// The returned view owns all five listeners, and each listener keeps hold of the final
		// Spanned captions built above.
		return view;

	}

}
