/*
 * Runs a five-line Korean dialogue about asking the way to a bookstore. Each button shows an
 * English line; a tap puts the Korean line in the shared text view and plays its clip.
 * onCreateView reveals the extra talk rows in the common chapter layout, sets the labels, and
 * wires five listeners of identical shape. All of them share audio_play, which holds only the
 * latest player. Release happens either in audioStop or in the completion listener of whichever
 * clip finishes.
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

public class Chapter14_Talk02_Fragment extends CustomFragment {
	
	/**
	 * Single player used by every button and by audioStop; null means no clip is loaded.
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
	 * The shared layout's rows for lines three to five, made visible because this dialogue has
	 * five lines.
	 */
	RelativeLayout talk3;
	RelativeLayout talk4;
	RelativeLayout talk5;	
	
	/**
	 * Stops and releases any loaded clip, then nulls the field so repeated calls or a later
	 * completion check find nothing to free.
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
    	// Activity stored as the Context that the listeners pass to MediaPlayer.create.
    	ctx = this.getActivity();
        // The container supplies only layout parameters here; the view is attached later by the
        // fragment framework.
        View view = inflater.inflate(R.layout.chapter_fragment, container, false);
        
		talk3 = (RelativeLayout)view.findViewById(R.id.talk3);
		talk3.setVisibility(View.VISIBLE);

		talk4 = (RelativeLayout)view.findViewById(R.id.talk4);
		talk4.setVisibility(View.VISIBLE);

		talk5 = (RelativeLayout)view.findViewById(R.id.talk5);
		talk5.setVisibility(View.VISIBLE);
        
		// FONT tags become colour spans marking the key nouns; Korean lines feed the text view,
		// and English lines become button labels.
		Spanned strKor1 = Html.fromHtml("실례합니다. <FONT color=#00a2d5>서점</FONT>이 어디에 있습니까?");
		Spanned strKor2 = Html.fromHtml("<FONT color=#00a2d5>은행 </FONT>옆에 있어요.");
		Spanned strKor3 = Html.fromHtml("<FONT color=#00a2d5>은행</FONT>이요? <FONT color=#00a2d5>은행</FONT>은 어디에 있습니까?");
		Spanned strKor4 = Html.fromHtml("<FONT color=#00a2d5>길</FONT>을 건너서 오른쪽으로 가세요.");
		Spanned strKor5 = Html.fromHtml("네. 감사합니다.");
		
		Spanned strEng1 = Html.fromHtml("Excuse me, where is the <FONT color=#00a2d5>bookstore?</FONT>");
		Spanned strEng2 = Html.fromHtml("It is beside the <FONT color=#00a2d5>bank.</FONT>");
		Spanned strEng3 = Html.fromHtml("The <FONT color=#00a2d5>bank? </FONT>Where is the <FONT color=#00a2d5>bank </FONT>located?");
		Spanned strEng4 = Html.fromHtml("Cross the <FONT color=#00a2d5>street </FONT>and head to the right.");
		Spanned strEng5 = Html.fromHtml("Okay. Thank you.");		
			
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
	
		// Shared display for the Korean line of whichever clip is playing.
		textview	=(TextView) view.findViewById(R.id.TextView); 
	
		PlayButton1.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				audioStopNotNull(audio_play);
				textview.setText(strKor1);
				audio_play = MediaPlayer.create(ctx, R.raw.c14_2_1);
				audio_play.start();
				// On natural end the text is cleared, and the player is freed and nulled.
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
	
	
		// Second line: same steps with its own Korean text and clip.
		PlayButton2.setOnClickListener(new OnClickListener(){
					
			@Override
			public void onClick(View v) {
				audioStopNotNull(audio_play);
				textview.setText(strKor2);
				audio_play = MediaPlayer.create(ctx, R.raw.c14_2_2);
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

		// Third line, same steps.
		PlayButton3.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				audioStopNotNull(audio_play);
				textview.setText(strKor3);
				audio_play = MediaPlayer.create(ctx, R.raw.c14_2_3);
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
	
		// Fourth line, same steps.
		PlayButton4.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				audioStopNotNull(audio_play);
				textview.setText(strKor4);
				audio_play = MediaPlayer.create(ctx, R.raw.c14_2_4);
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
	
		// Fifth and final line, same steps.
		PlayButton5.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				audioStopNotNull(audio_play);
				textview.setText(strKor5);
				audio_play = MediaPlayer.create(ctx, R.raw.c14_2_5);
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

        // Hands the inflated view back as this fragment's UI.
        return view;
    }
}
