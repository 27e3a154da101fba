/*
 * Plays a five-line spoken dialogue. Each of five buttons shows an English line, and tapping it
 * plays that line's clip while the shared text view shows the Korean line. onCreateView inflates
 * the common chapter layout, reveals rows talk3 to talk5, sets the captions and attaches one
 * listener per line. All listeners share one audio_play field: each tap passes the old player to
 * audioStopNotNull before creating a new one, and the completion callback clears the text,
 * releases the player and nulls the field. audioStop halts playback from outside the listeners.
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

public class Chapter19_Talk02_Fragment extends CustomFragment {
	
	Context ctx;
	Button PlayButton1;
	Button PlayButton2;
	Button PlayButton3;
	Button PlayButton4;
	Button PlayButton5;
	TextView textview;
	/**
	 * Only player reference for the fragment, null when idle; it is written by each listener, each
	 * completion callback and audioStop.
	 */
	MediaPlayer audio_play;
	RelativeLayout talk3;
	RelativeLayout talk4;
	RelativeLayout talk5;
	
	/**
	 * Same teardown as the completion callbacks plus an explicit stop, guarded so that a call with
	 * nothing loaded does nothing.
	 */
	public void audioStop() {
		if (this.audio_play != null) {
			this.audio_play.stop();
			this.audio_play.release();
			this.audio_play = null;
		}
	}	

    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		ctx = getActivity();
        View view = inflater.inflate(R.layout.chapter_fragment, container, false);
        // Five lines need rows talk3 to talk5; talk6 is left as the layout defines it.
        talk3 = (RelativeLayout)view.findViewById(R.id.talk3);
        talk3.setVisibility(View.VISIBLE);
        
        talk4 = (RelativeLayout)view.findViewById(R.id.talk4);
        talk4.setVisibility(View.VISIBLE);
        
		talk5 = (RelativeLayout)view.findViewById(R.id.talk5);
		talk5.setVisibility(View.VISIBLE);
        
		final Spanned strKor2 = Html.fromHtml("네. <FONT color=#00a2d5>감기</FONT>에 걸려서 몸이 안 좋아요.");
		final Spanned strKor3 = Html.fromHtml("그래요? 많이 아파요?");
		final Spanned strKor4 = Html.fromHtml("<FONT color=#00a2d5>열</FONT>도 나고 <FONT color=#00a2d5>목</FONT>도 많이 아파요.");
		final Spanned strKor5 = Html.fromHtml("오늘은 일찍 <FONT color=#00a2d5>집</FONT>에 가서 <FONT color=#00a2d5>약</FONT>을 먹고 푹 쉬세요.");
		
		// English captions for buttons 2 to 5; after Html.fromHtml parsing, the FONT tags colour
		// the vocabulary words #00a2d5.
		final Spanned strEng2 = Html.fromHtml("Yes. I catch a <FONT color=#00a2d5>cold, </FONT>so I’m feeling bit down.");
		final Spanned strEng3 = Html.fromHtml("Really? Is it hard to bear?");
		final Spanned strEng4 = Html.fromHtml("I have some <FONT color=#00a2d5>fever </FONT>and have very sore <FONT color=#00a2d5>throat.</FONT>");
		final Spanned strEng5 = Html.fromHtml("Why don’t you go back <FONT color=#00a2d5>home </FONT>early today and take some <FONT color=#00a2d5>medicine </FONT>and good sleep.");
		
        PlayButton1 = (Button)view.findViewById(R.id.play1);
        PlayButton1.setText("What is it, Mr. Yeong-Soo? Are you sick?");
        PlayButton2 = (Button)view.findViewById(R.id.play2);
        PlayButton2.setText(strEng2);
        PlayButton3 = (Button)view.findViewById(R.id.play3);
        PlayButton3.setText(strEng3);
        PlayButton4 = (Button)view.findViewById(R.id.play4);
        PlayButton4.setText(strEng4);
        PlayButton5 = (Button)view.findViewById(R.id.play5);
        PlayButton5.setText(strEng5);
        textview = (TextView)view.findViewById(R.id.TextView);
		
        PlayButton1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
				// Called while audio_play still refers to any earlier player, so that player is
				// handled before the field is replaced by the new clip.
				audioStopNotNull(audio_play);
            	textview.setText("영수 씨, 왜 그래요? 어디 아파요?");
				audio_play = MediaPlayer.create(ctx, R.raw.c19_2_1);
				audio_play.start();
				// Registered after start; the callback releases the player held by the field at
				// completion time rather than mp, and clearing the text marks the end of the line.
				audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						textview.setText("");
						audio_play.release();
						audio_play = null;
					}
			    });
            }
        });
        
        PlayButton2.setOnClickListener(new View.OnClickListener(){
		
            @Override
            public void onClick(View v) {
				audioStopNotNull(audio_play);
            	textview.setText(strKor2);
				audio_play = MediaPlayer.create(ctx, R.raw.c19_2_2);
				audio_play.start();
				audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						textview.setText("");
						audio_play.release();
						audio_play = null;
					}
			    });
            }
        });
			
        PlayButton3.setOnClickListener(new View.OnClickListener(){
			
            @Override
            public void onClick(View v) {
				audioStopNotNull(audio_play);
            	textview.setText(strKor3);
				audio_play = MediaPlayer.create(ctx, R.raw.c19_2_3);
				audio_play.start();
				audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						textview.setText("");
						audio_play.release();
						audio_play = null;
					}
			    });
            }
        });
			
        PlayButton4.setOnClickListener(new View.OnClickListener(){
			
            @Override
            public void onClick(View v) {
				audioStopNotNull(audio_play);
            	textview.setText(strKor4);
				audio_play = MediaPlayer.create(ctx, R.raw.c19_2_4);
				audio_play.start();
				audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						textview.setText("");
						audio_play.release();
						audio_play = null;
					}
			    });
            }
        });
			
        PlayButton5.setOnClickListener(new View.OnClickListener(){
			
            @Override
            public void onClick(View v) {
				audioStopNotNull(audio_play);
            	textview.setText(strKor5);
				// Final line pairs clip c19_2_5 with strKor5 and the strEng5 caption; the index in
				// each clip name equals its button number.
				audio_play = MediaPlayer.create(ctx, R.raw.c19_2_5);
				audio_play.start();
				audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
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
