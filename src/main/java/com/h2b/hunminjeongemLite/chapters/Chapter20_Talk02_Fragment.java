/*
 * Presents a second four-line Korean dialogue, built the same way: the English lines sit on four
 * buttons, and a tap shows the Korean line and plays its recorded clip. onCreateView wires
 * everything at once. Every handler replaces the shared audio_play field after first passing its
 * old value to audioStopNotNull. When playback finishes, the completion callback empties the text
 * view and releases the player. The host can call audioStop at any time to end playback, and it
 * only acts when a player is present.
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

public class Chapter20_Talk02_Fragment extends CustomFragment {

	/**
	 * Context for MediaPlayer.create, set from the hosting activity when the view is built.
	 */
	Context ctx;
	TextView textview;
	Button PlayButton1, PlayButton2, PlayButton3, PlayButton4;
	/**
	 * Shared by all four handlers and audioStop; a non-null value means a clip was started and has
	 * neither completed nor been stopped.
	 */
	MediaPlayer audio_play;
	/**
	 * Rows three and four of the common layout, switched on because this dialogue has four lines.
	 */
	RelativeLayout talk3,talk4;
	
	/**
	 * Null-guarded, so it is a no-op when nothing is playing; stop, release and nulling happen in
	 * that order so no released player stays referenced.
	 */
	@Override
	public void audioStop() {
		if (audio_play != null) {
    		audio_play.stop();
    		audio_play.release();
    		audio_play = null;
    	}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		ctx = this.getActivity();
		View view = inflater.inflate(R.layout.chapter_fragment, container,
				false);


		// Without these calls only the first two rows of the common layout would appear.
		talk3 =(RelativeLayout) view.findViewById(R.id.talk3);
		talk3.setVisibility(View.VISIBLE);
		talk4 =(RelativeLayout) view.findViewById(R.id.talk4);
		talk4.setVisibility(View.VISIBLE);

		// A line may hold several FONT spans; each one becomes a separately colored highlight in
		// the resulting Spanned.
		final Spanned strKor1 = Html.fromHtml("<FONT color=#00a2d5>시험</FONT>이 끝나면 <FONT color=#00a2d5>반 친구들</FONT>끼리 한번 모일까요?");
		final Spanned strKor2 = Html.fromHtml("<FONT color=#00a2d5>좋은 생각</FONT>이에요. 모두 모여서 재미있게 놀아요.");
		final Spanned strKor3 = Html.fromHtml("그러면 제가 <FONT color=#00a2d5>친구들</FONT>에게 <FONT color=#00a2d5>시간</FONT>을 물어볼게요.");
		final Spanned strKor4 = Html.fromHtml("네. 좋아요. 그러면 나중에 제가 <FONT color=#00a2d5>식당</FONT>을 예약할게요.");
		
		// The English versions become button labels, and their highlights mark the same key words
		// as the matching Korean line.
		final Spanned strEng1 = Html.fromHtml("Why don’t <FONT color=#00a2d5>our class </FONT>have some gathering after the <FONT color=#00a2d5>test?</FONT>");
		final Spanned strEng2 = Html.fromHtml("<FONT color=#00a2d5>Good idea. </FONT>It will be fun for all togather and have some nice time.");
		final Spanned strEng3 = Html.fromHtml("Then I will be asking my <FONT color=#00a2d5>friends </FONT>for their <FONT color=#00a2d5>time.</FONT>");
		final Spanned strEng4 = Html.fromHtml("Yes, sure. Then I will be reserving a <FONT color=#00a2d5>restaurant </FONT>later.");

		// Button n is labeled with English line n and later plays raw clip c20_2_n.
		PlayButton1 = (Button) view.findViewById(R.id.play1);
		PlayButton1.setText(strEng1);
		PlayButton2 = (Button) view.findViewById(R.id.play2);
		PlayButton2.setText(strEng2);
		PlayButton3 = (Button) view.findViewById(R.id.play3);
		PlayButton3.setText(strEng3);
		PlayButton4 = (Button) view.findViewById(R.id.play4);
		PlayButton4.setText(strEng4);
		// Single text view reused by all four buttons; each tap overwrites it with that button's
		// Korean line.
		textview =(TextView) view.findViewById(R.id.TextView);

		PlayButton1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) 
            {
            	// Runs before the new player is created, so two taps in a row do not leave the
            	// first clip's player unreferenced.
            	audioStopNotNull(audio_play);
            	
        		textview.setText(strKor1);
            	// The player comes back prepared from the raw resource, which is why start is
            	// called directly.
            	audio_play = MediaPlayer.create(ctx,R.raw.c20_2_1);
            	audio_play.start();
            	audio_play.setOnCompletionListener(new OnCompletionListener() {
        			@Override
        			public void onCompletion(MediaPlayer mp) {
        				// The field is nulled after release so a later audioStop sees no player
        				// and skips stop on a released instance.
        				textview.setText("");
        				audio_play.release();
        				audio_play = null;
        			} });
            }
        });	
		// Identical flow for the second line.
		PlayButton2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) 
            {
            	audioStopNotNull(audio_play);
            	
            	textview.setText(strKor2);
            	audio_play = MediaPlayer.create(ctx,R.raw.c20_2_2);
            	audio_play.start();
            	audio_play.setOnCompletionListener(new OnCompletionListener() {
        			@Override
        			public void onCompletion(MediaPlayer mp) {
        				textview.setText("");
        				audio_play.release();
        				audio_play = null;
        			} });
            }
        });
		// Identical flow for the third line.
		PlayButton3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) 
            {
            	audioStopNotNull(audio_play);
            	
            	textview.setText(strKor3);
            	audio_play = MediaPlayer.create(ctx,R.raw.c20_2_3);
            	audio_play.start();
            	audio_play.setOnCompletionListener(new OnCompletionListener() {
        			@Override
        			public void onCompletion(MediaPlayer mp) {
        				textview.setText("");
        				audio_play.release();
        				audio_play = null;
        			} });
            }
        });
		// Identical flow for the fourth line.
		PlayButton4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) 
            {
            	audioStopNotNull(audio_play);
            	
            	textview.setText(strKor4);
            	audio_play = MediaPlayer.create(ctx,R.raw.c20_2_4);
            	audio_play.start();
            	audio_play.setOnCompletionListener(new OnCompletionListener() {
        			@Override
        			public void onCompletion(MediaPlayer mp) {
        				textview.setText("");
        				audio_play.release();
        				audio_play = null;
        			} });
            }
        });
		
		
		return view;
	}

}
