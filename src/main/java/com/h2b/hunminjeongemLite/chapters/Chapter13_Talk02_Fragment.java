/*
 * Builds a seven-button dialogue screen where each button shows an English sentence and a tap
 * plays the matching Korean clip while the Korean sentence fills one caption view. The second and
 * fourth turns are split over extra buttons (play2_2, play2_3, play4_2), which are switched on
 * here. Their clips are numbered as sub-parts, c13_2_2_1 to c13_2_2_3 and c13_2_4_1 to c13_2_4_2.
 * All buttons share one MediaPlayer field: a tap stops the previous clip before starting its own,
 * and that clip's completion callback blanks the caption and releases the player.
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

public class Chapter13_Talk02_Fragment extends CustomFragment {
	/**
	 * Activity captured in onCreateView; the click handlers hand it to MediaPlayer.create, so no
	 * button can play before the view exists.
	 */
	Context ctx;
	/**
	 * A button suffixed _2 or _3 carries a continuation of the turn that belongs to the button
	 * with the same leading number.
	 */
	Button PlayButton1, PlayButton2, PlayButton2_2, PlayButton2_3, PlayButton3, PlayButton4, PlayButton4_2;
	TextView textview;
	
	/**
	 * Only talk3 and talk4 are switched on in this dialogue; talk5 keeps whatever visibility the
	 * layout gives it.
	 */
	RelativeLayout talk3;
	RelativeLayout talk4;
	
	/**
	 * Single player for all seven buttons; null before the first tap and after a clip ends or
	 * audioStop runs.
	 */
	MediaPlayer audio_play;
	
	
	
	/**
	 * Stops and releases any loaded clip and clears the field, so calling it twice or with nothing
	 * playing is harmless.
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
		
		talk3 = (RelativeLayout)view.findViewById(R.id.talk3);
		talk3.setVisibility(View.VISIBLE);
		
		
		talk4 = (RelativeLayout)view.findViewById(R.id.talk4);
		talk4.setVisibility(View.VISIBLE);
		
		// Each Korean caption pairs with the English label of the same suffix; the FONT tags
		// colour matching key words blue in both, and a line may mark more than one, as strKor1
		// and strEng1 each mark two.
		final Spanned strKor1 = Html.fromHtml("영수 씨, <FONT color=#00a2d5>학교</FONT>에서 <FONT color=#00a2d5>기차역</FONT>까지 어떻게 가요?");
		final Spanned strKor2 = Html.fromHtml("<FONT color=#00a2d5>버스</FONT>를 타고 가세요.");
		final Spanned strKor2_2 = Html.fromHtml("<FONT color=#00a2d5>기차역</FONT>까지 <FONT color=#00a2d5>이십 분</FONT>이 걸려요.");
		final Spanned strKor2_3 = Html.fromHtml("먼저 <FONT color=#00a2d5>10번 버스</FONT>를 타세요.");
		final Spanned strKor3 = Html.fromHtml("<FONT color=#00a2d5>버스</FONT>를 갈아타야 되나요?");
		final Spanned strKor4 = Html.fromHtml("네. <FONT color=#00a2d5>시청 </FONT>앞에서 한 번 갈아타세요.");
		final Spanned strKor4_2 = Html.fromHtml("<FONT color=#00a2d5>30번 버스</FONT>를 타고 <FONT color=#00a2d5>기차역</FONT>에서 내리세요.");
		
		
		final Spanned strEng1 = Html.fromHtml("How do you go to <FONT color=#00a2d5>train station </FONT>from <FONT color=#00a2d5>school, </FONT>Mr. Yeong-Soo?");
		final Spanned strEng2 = Html.fromHtml("Take the <FONT color=#00a2d5>bus </FONT>to there.");
		final Spanned strEng2_2 = Html.fromHtml("It takes about <FONT color=#00a2d5>20 minutes </FONT>until the <FONT color=#00a2d5>train station.</FONT>");
		final Spanned strEng2_3 = Html.fromHtml("Frist, take the <FONT color=#00a2d5>bus no. 10.</FONT>");
		final Spanned strEng3 = Html.fromHtml("Do I have to change the <FONT color=#00a2d5>bus </FONT>in mid-way?");
		final Spanned strEng4 = Html.fromHtml("Yes. You have to change your bus in front of <FONT color=#00a2d5>city hall.</FONT>");
		final Spanned strEng4_2 = Html.fromHtml("Take <FONT color=#00a2d5>bus no. 30 </FONT>and unload at <FONT color=#00a2d5>train station.</FONT>");
		
		PlayButton1 = (Button)view.findViewById(R.id.play1);
		PlayButton1.setText(strEng1);
		
		PlayButton2 = (Button)view.findViewById(R.id.play2);
		PlayButton2.setText(strEng2);
		
		PlayButton2_2 = (Button)view.findViewById(R.id.play2_2);
		// The continuation buttons are made visible explicitly, while play1 to play4 are used with
		// the visibility the layout already gives them.
		PlayButton2_2.setVisibility(View.VISIBLE);
		PlayButton2_2.setText(strEng2_2);
		
		PlayButton2_3 = (Button)view.findViewById(R.id.play2_3);
		PlayButton2_3.setVisibility(View.VISIBLE);
		PlayButton2_3.setText(strEng2_3);
		
		PlayButton3 = (Button)view.findViewById(R.id.play3);
		PlayButton3.setText(strEng3);
		
		PlayButton4 = (Button)view.findViewById(R.id.play4);
		PlayButton4.setText(strEng4);
		
		PlayButton4_2 = (Button)view.findViewById(R.id.play4_2);
		PlayButton4_2.setVisibility(View.VISIBLE);
		PlayButton4_2.setText(strEng4_2);
		
		textview = (TextView)view.findViewById(R.id.TextView);
		
		// Each handler runs in the same order: stop the old clip, set the caption, create and
		// start the new clip, then attach the completion callback.
		PlayButton1.setOnClickListener(new Button.OnClickListener(){
			@Override
			public void onClick(View v) {
				audioStopNotNull(audio_play);	
				textview.setText(strKor1);
				
				audio_play = MediaPlayer.create(ctx, R.raw.c13_2_1);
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
				
				// Clip names carry the turn number and then the part number, so PlayButton2 plays
				// part 1 of turn two and PlayButton2_2 plays c13_2_2_2.
				audio_play = MediaPlayer.create(ctx, R.raw.c13_2_2_1);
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
		
		PlayButton2_2.setOnClickListener(new Button.OnClickListener(){
			@Override
			public void onClick(View v) {
				audioStopNotNull(audio_play);		
				textview.setText(strKor2_2);
				
				audio_play = MediaPlayer.create(ctx, R.raw.c13_2_2_2);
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
		
		PlayButton2_3.setOnClickListener(new Button.OnClickListener(){
			@Override
			public void onClick(View v) {
				audioStopNotNull(audio_play);		
				textview.setText(strKor2_3);
				
				audio_play = MediaPlayer.create(ctx, R.raw.c13_2_2_3);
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
				
				audio_play = MediaPlayer.create(ctx, R.raw.c13_2_3);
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
				
				// Turn four is split the same way: PlayButton4 plays c13_2_4_1 and PlayButton4_2
				// plays c13_2_4_2.
				audio_play = MediaPlayer.create(ctx, R.raw.c13_2_4_1);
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
		
		PlayButton4_2.setOnClickListener(new Button.OnClickListener(){
			@Override
			public void onClick(View v) {
				audioStopNotNull(audio_play);				
				textview.setText(strKor4_2);
				
				audio_play = MediaPlayer.create(ctx, R.raw.c13_2_4_2);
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

		
		// The returned view owns all seven listeners, each of which holds on to its final Spanned
		// caption.
		return view;

	}

}
