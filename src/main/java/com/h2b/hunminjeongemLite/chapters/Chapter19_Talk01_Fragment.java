/*
 * Plays a six-line spoken dialogue. Each button shows one English line, and tapping it plays that
 * line's recorded clip while the shared text view shows the Korean version. onCreateView inflates
 * the common chapter layout, reveals the extra dialogue rows, sets the captions and attaches one
 * click listener per line. All listeners share the single audio_play field: a tap passes the
 * current player to audioStopNotNull before replacing it, and the completion callback clears the
 * text and releases the player. audioStop lets outside code halt playback.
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

public class Chapter19_Talk01_Fragment extends CustomFragment {
	
	/**
	 * Activity captured in onCreateView; the click listeners later pass it to MediaPlayer.create,
	 * so it must be set before any tap can happen.
	 */
	Context ctx;
	Button PlayButton1;
	Button PlayButton2;
	Button PlayButton3;
	Button PlayButton4;
	Button PlayButton5;
	Button PlayButton6;
	TextView textview;
	/**
	 * The one player reference for the whole fragment, null whenever nothing is loaded; every
	 * listener, every completion callback and audioStop read and write it.
	 */
	MediaPlayer audio_play;
	RelativeLayout talk3;
	RelativeLayout talk4;
	RelativeLayout talk5;
	RelativeLayout talk6;
	
	/**
	 * Stops, releases and nulls the current player; the null check makes repeated calls do
	 * nothing, and nulling keeps later code from touching a released player.
	 */
	public void audioStop() {
		if (audio_play != null) {
			audio_play.stop();
			audio_play.release();
			audio_play = null;
		}
	}	
	
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		ctx = getActivity();
        View view = inflater.inflate(R.layout.chapter_fragment, container, false);
		
        // This dialogue has six lines, so rows talk3 to talk6 of the shared layout are made
        // visible here.
        talk3 = (RelativeLayout)view.findViewById(R.id.talk3);
        talk3.setVisibility(View.VISIBLE);
		
        talk4 = (RelativeLayout)view.findViewById(R.id.talk4);
        talk4.setVisibility(View.VISIBLE);
        
		talk5 = (RelativeLayout)view.findViewById(R.id.talk5);
		talk5.setVisibility(View.VISIBLE);
        
		talk6 = (RelativeLayout)view.findViewById(R.id.talk6);
		talk6.setVisibility(View.VISIBLE);
        
		// Korean lines shown in the text view during playback; once parsed by Html.fromHtml, the
		// FONT tags colour each line's vocabulary word #00a2d5, and index n matches button n and
		// clip c19_1_n.
		final Spanned strKor1 = Html.fromHtml("영수 씨, 아파요? <FONT color=#00a2d5>얼굴</FONT>이 별로 안 좋아요.");
		final Spanned strKor2 = Html.fromHtml("네. 어제부터 <FONT color=#00a2d5>배</FONT>가 아팠어요.");
		final Spanned strKor3 = Html.fromHtml("그래요? <FONT color=#00a2d5>병원</FONT>에는 가 봤어요?");
		final Spanned strKor4 = Html.fromHtml("아니요. 아직 안 갔어요.");
		final Spanned strKor5 = Html.fromHtml("참지 말고 <FONT color=#00a2d5>병원</FONT>에 가세요.");
		final Spanned strKor6 = Html.fromHtml("오늘은 좀 괜찮아요.");
		
		// English lines used as button captions, with the same word highlighted in the same
		// colour.
		final Spanned strEng1 = Html.fromHtml("Are you sick, Mr. Yeong-Soo? Your <FONT color=#00a2d5>face </FONT>is all blue.");
		final Spanned strEng2 = Html.fromHtml("Yes. I have been having <FONT color=#00a2d5>stomach </FONT>ache since yesterday.");
		final Spanned strEng3 = Html.fromHtml("Is that so? Have you been to the <FONT color=#00a2d5>hospital?</FONT>");
		final Spanned strEng4 = Html.fromHtml("No. I haven’t been to.");
		final Spanned strEng5 = Html.fromHtml("Do not bear it and go to <FONT color=#00a2d5>hospital.</FONT>");
		final Spanned strEng6 = Html.fromHtml("It is much better today.");
		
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
        PlayButton6 = (Button)view.findViewById(R.id.play6);
        PlayButton6.setText(strEng6);
        // Single text view shared by all six lines; it holds Korean text only while a clip plays
        // and is emptied on completion.
        textview = (TextView)view.findViewById(R.id.TextView);
		
        PlayButton1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
				// Runs before the field is overwritten, while it still refers to any earlier
				// player; every listener below keeps this same order.
				audioStopNotNull(audio_play);
            	textview.setText(strKor1);
				audio_play = MediaPlayer.create(ctx, R.raw.c19_1_1);
				audio_play.start();
				// Attached after start; on completion it clears the text and releases whatever
				// audio_play holds at that moment rather than its mp argument, then nulls the
				// field so the next tap starts from null.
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
				audio_play = MediaPlayer.create(ctx, R.raw.c19_1_2);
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
				audio_play = MediaPlayer.create(ctx, R.raw.c19_1_3);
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
				audio_play = MediaPlayer.create(ctx, R.raw.c19_1_4);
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
				audio_play = MediaPlayer.create(ctx, R.raw.c19_1_5);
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
        
        PlayButton6.setOnClickListener(new View.OnClickListener(){
			
            @Override
            public void onClick(View v) {
				audioStopNotNull(audio_play);
            	textview.setText(strKor6);
				// Last line: clip c19_1_6 plays with strKor6 shown, matching the strEng6 caption
				// on PlayButton6.
				audio_play = MediaPlayer.create(ctx, R.raw.c19_1_6);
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
        
		// The listeners capture the final Spanned locals and the fields, so they stay usable after
		// this method returns.
		return view;	
		
    }
	
}
