/*
 * Runs a five-line Korean dialogue about finding the toilet. Each button is labelled with an
 * English line. Tapping it shows the matching Korean line in a shared text view and plays that
 * line's audio clip. onCreateView inflates the shared chapter layout, reveals the extra talk rows
 * and wires five listeners that follow one pattern. Every listener works through the single
 * audio_play field, so at most one player is held at a time. That player is released either by
 * audioStop or by the clip's own completion listener.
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

public class Chapter14_Talk01_Fragment extends CustomFragment {
	
	/**
	 * Player shared by all five buttons and audioStop; it is null whenever no clip is loaded.
	 */
	MediaPlayer audio_play;	
	Context		ctx;
	TextView textview;

	Button		PlayButton1;
	Button		PlayButton2;
	Button		PlayButton3;
	Button		PlayButton4;
	Button		PlayButton5;
	
	/**
	 * Rows for dialogue lines three to five; this dialogue uses all five lines, so onCreateView
	 * makes them visible.
	 */
	RelativeLayout talk3;
	RelativeLayout talk4;
	RelativeLayout talk5;	
	
	/**
	 * Stops and frees the current clip; the null check covers the case where nothing is playing or
	 * the clip already finished, and nulling afterwards keeps a released player from being touched
	 * again.
	 */
	@Override
	public void audioStop() {
		if(audio_play != null)
		{	
			audio_play.stop();
			audio_play.release();
	        audio_play = null;			
		}		
	}
   
    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
    	// Keeps the activity as the Context that MediaPlayer.create needs inside the click
    	// listeners.
    	ctx = this.getActivity();
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.chapter_fragment, container, false);
        
		talk3 = (RelativeLayout)view.findViewById(R.id.talk3);
		talk3.setVisibility(View.VISIBLE);

		talk4 = (RelativeLayout)view.findViewById(R.id.talk4);
		talk4.setVisibility(View.VISIBLE);

		talk5 = (RelativeLayout)view.findViewById(R.id.talk5);
		talk5.setVisibility(View.VISIBLE);
        
		// Html.fromHtml turns the FONT tags into colour spans that highlight the key words; these
		// Korean lines go to the text view, while the English lines below label the buttons.
		Spanned strKor1 = Html.fromHtml("실례지만 <FONT color=#00a2d5>화장실</FONT>이 어디에요?");
		Spanned strKor2 = Html.fromHtml("<FONT color=#00a2d5>화장실</FONT>이요? 이쪽으로 쭉 가시면 <FONT color=#00a2d5>엘리베이터</FONT>가 있어요.");
		Spanned strKor3 = Html.fromHtml("아 네.");
		Spanned strKor4 = Html.fromHtml("<FONT color=#00a2d5>엘리베이터</FONT> 옆에 <FONT color=#00a2d5>화장실</FONT>이 있어요.");
		Spanned strKor5 = Html.fromHtml("네. 감사합니다.");
		
		Spanned strEng1 = Html.fromHtml("Excuse me, but where is the <FONT color=#00a2d5>toilet </FONT>here?");
		Spanned strEng2 = Html.fromHtml("<FONT color=#00a2d5>Toilet? </FONT>Go straight this way and there is an <FONT color=#00a2d5>elevator.</FONT>");
		Spanned strEng3 = Html.fromHtml("Yes.");
		Spanned strEng4 = Html.fromHtml("There is <FONT color=#00a2d5>toilet </FONT>beside the <FONT color=#00a2d5>elevator.</FONT>");
		Spanned strEng5 = Html.fromHtml("I see, thank you.");		
			
		PlayButton1 =(Button) view.findViewById(R.id.play1);
		PlayButton1.setText(strEng1);
		
		PlayButton2 =(Button) view.findViewById(R.id.play2);
		PlayButton2.setText(strEng2);

	
		PlayButton3 =(Button) view.findViewById(R.id.play3);
		PlayButton3.setText(strEng3);
	
		PlayButton4 =(Button) view.findViewById(R.id.play4);
		PlayButton4.setText(strEng4);
	
		PlayButton5 =(Button) view.findViewById(R.id.play5);
		PlayButton5.setText(strEng5);
	
		// One text view for all buttons; it holds only the Korean line of the clip currently
		// playing.
		textview	=(TextView) view.findViewById(R.id.TextView); 
	
		PlayButton1.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				audioStopNotNull(audio_play);
				textview.setText(strKor1);
				audio_play = MediaPlayer.create(ctx, R.raw.c14_1_1);
				audio_play.start();
				// When the clip ends by itself, the text is cleared and the player released and
				// nulled, so a later audioStop does nothing.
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
	
	
		// Same sequence as button one, using the second Korean line and its clip.
		PlayButton2.setOnClickListener(new OnClickListener(){
					
			@Override
			public void onClick(View v) {
				audioStopNotNull(audio_play);
				textview.setText(strKor2);
				audio_play = MediaPlayer.create(ctx, R.raw.c14_1_2);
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

		// Same sequence for line three.
		PlayButton3.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				audioStopNotNull(audio_play);
				textview.setText(strKor3);
				audio_play = MediaPlayer.create(ctx, R.raw.c14_1_3);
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
	
		// Same sequence for line four.
		PlayButton4.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				audioStopNotNull(audio_play);
				textview.setText(strKor4);
				audio_play = MediaPlayer.create(ctx, R.raw.c14_1_4);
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
	
		// Same sequence for line five, the last one in the dialogue.
		PlayButton5.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				audioStopNotNull(audio_play);
				textview.setText(strKor5);
				audio_play = MediaPlayer.create(ctx, R.raw.c14_1_5);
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

        // The returned view becomes the fragment's UI; the listeners stay attached to its buttons.
        return view;
    }
}
