/*
 * Runs the second five-line listening drill of the chapter, with the same flow as talk 1 but its
 * own lines and its clips c16_2_1 to c16_2_5. Each button shows an English line, and a click sets
 * the Korean caption and plays the matching clip through the single audio_play field. The
 * completion callback clears the caption and drops the player, and audioStop gives outside callers
 * a way to halt the current clip.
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

public class Chapter16_Talk02_Fragment extends CustomFragment {

	/**
	 * Korean caption area; it is blank between clips because each completion callback sets it to
	 * an empty string.
	 */
	TextView textview;
	RelativeLayout talk3, talk4, talk5;
	/**
	 * Single player slot written by every click handler, so it only ever holds the clip started
	 * most recently.
	 */
	MediaPlayer audio_play;
	Context ctx;

	Button PlayButton1, PlayButton2, PlayButton3, PlayButton4, PlayButton5;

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

		ctx = getActivity();
		// The same chapter_fragment layout serves every talk, and only the texts and clips set
		// below differ.
		View view = inflater.inflate(R.layout.chapter_fragment, container, false);

		talk3 = (RelativeLayout) view.findViewById(R.id.talk3);
		// The layout's third to fifth rows are shown here so that all five buttons take part in
		// this dialogue.
		talk3.setVisibility(View.VISIBLE);

		talk4 = (RelativeLayout) view.findViewById(R.id.talk4);
		talk4.setVisibility(View.VISIBLE);

		talk5 = (RelativeLayout) view.findViewById(R.id.talk5);
		talk5.setVisibility(View.VISIBLE);

		// These must be final because the click listeners capture them.
		final Spanned strKor2;
		final Spanned strKor3;
		final Spanned strKor4;
		final Spanned strKor5;

		Spanned strEng2;
		Spanned strEng3;
		Spanned strEng4;
		Spanned strEng5;

		// Words wrapped in FONT tags become coloured spans, tying each highlighted Korean word to
		// the matching highlighted English word on the button.
		strKor2 = Html
				.fromHtml("저기 <FONT color=#00a2d5>안경</FONT>을 쓰고 있는 분이 영수 씨예요.");
		strKor3 = Html
				.fromHtml("<FONT color=#00a2d5>노란색 스카프</FONT>를 메고 있는 분이요?");
		strKor4 = Html
				.fromHtml("아니요. 옆에 <FONT color=#00a2d5>검은색 옷</FONT>을 입고 있는 분이예요.");
		strKor5 = Html
				.fromHtml("아, 네. 감사합니다.");

		strEng2 = Html
				.fromHtml("the person with <FONT color=#00a2d5>eyeglasses </FONT>over there is Mr. Yeong-Soo.");
		strEng3 = Html
				.fromHtml("You mean the one with <FONT color=#00a2d5>yellow scarf?</FONT>");
		strEng4 = Html
				.fromHtml("No. the person with <FONT color=#00a2d5>black cloth </FONT>on the side.");
		strEng5 = Html
				.fromHtml("I see. Thank you.");

		PlayButton1 = (Button) view.findViewById(R.id.play1);
		// The opening question carries no markup, so a plain string label is enough.
		PlayButton1.setText("Is Mr. Yeong-Soo Kim here?");

		PlayButton2 = (Button) view.findViewById(R.id.play2);
		PlayButton2.setText(strEng2);

		PlayButton3 = (Button) view.findViewById(R.id.play3);
		PlayButton3.setText(strEng3);

		PlayButton4 = (Button) view.findViewById(R.id.play4);
		PlayButton4.setText(strEng4);

		PlayButton5 = (Button) view.findViewById(R.id.play5);
		PlayButton5.setText(strEng5);

		textview = (TextView) view.findViewById(R.id.TextView);

		PlayButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Gets the old player before a new one overwrites the field; after that assignment
				// the old player would be unreachable.
				audioStopNotNull(audio_play);

				textview.setText("여기 김영수 씨가 있나요?");
				audio_play = MediaPlayer.create(ctx, R.raw.c16_2_1);

				// MediaPlayer.create returns a player that is already prepared, which is why start
				// follows it directly.
				audio_play.start();
				audio_play
						.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mediaplayer) {
								// Once the caption is cleared, the player is released and the
								// field nulled, so later calls to audioStop or audioStopNotNull
								// receive null.
								textview.setText("");

								audio_play.release();
								audio_play = null;
							}
						});
			}
		});

		PlayButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Buttons 2 to 5 follow button 1's order: hand over the old player, set the
				// caption, create, start, then register the completion callback.
				audioStopNotNull(audio_play);

				textview.setText(strKor2);
				audio_play = MediaPlayer.create(ctx, R.raw.c16_2_2);

				audio_play.start();
				audio_play
						.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mediaplayer) {
								textview.setText("");

								audio_play.release();
								audio_play = null;
							}
						});
			}
		});

		PlayButton3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				audioStopNotNull(audio_play);

				textview.setText(strKor3);
				audio_play = MediaPlayer.create(ctx, R.raw.c16_2_3);

				audio_play.start();
				audio_play
						.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mediaplayer) {
								textview.setText("");

								audio_play.release();
								audio_play = null;
							}
						});
			}
		});

		PlayButton4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				audioStopNotNull(audio_play);

				textview.setText(strKor4);
				audio_play = MediaPlayer.create(ctx, R.raw.c16_2_4);

				audio_play.start();
				audio_play
						.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mediaplayer) {
								textview.setText("");

								audio_play.release();
								audio_play = null;
							}
						});
			}
		});

		PlayButton5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				audioStopNotNull(audio_play);

				textview.setText(strKor5);
				audio_play = MediaPlayer.create(ctx, R.raw.c16_2_5);

				audio_play.start();
				audio_play
						.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mediaplayer) {
								textview.setText("");

								audio_play.release();
								audio_play = null;
							}
						});
			}
		});

		// The listeners attached above stay bound to this view's buttons for as long as the view
		// exists.
		return view;
	}
}
