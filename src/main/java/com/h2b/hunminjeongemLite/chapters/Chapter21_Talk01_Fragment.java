/*
 * Plays a six-line Korean dialogue where each button shows an English line and, when tapped, shows
 * the matching Korean line in a caption while that line's audio clip plays. onCreateView inflates
 * the shared chapter layout, reveals rows 3 to 6, builds the coloured Spanned lines, labels the
 * buttons and attaches one click listener per button. Every listener shares the single audio_play
 * field. A click passes the current player to audioStopNotNull, sets the caption, creates and
 * starts a new player from a raw clip, and registers a completion handler that clears the caption
 * and releases the player. audioStop offers the same stop and release from outside the click flow.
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

public class Chapter21_Talk01_Fragment extends CustomFragment {

	Button PlayButton1;
	Button PlayButton2;
	Button PlayButton3;
	Button PlayButton4;
	Button PlayButton5;
	Button PlayButton6;
	TextView textview;
	/**
	 * The one player shared by all six buttons; it is null before the first click, after a clip
	 * finishes, and after audioStop.
	 */
	MediaPlayer audio_play;
	RelativeLayout talk3;
	RelativeLayout talk4;
	RelativeLayout talk5;
	RelativeLayout talk6;

	Context ctx;

	/**
	 * Stop, then release, then clear. The null check lets this run when nothing is playing, and
	 * clearing the field stops a later call from touching a released player.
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
		// Kept in a field because MediaPlayer.create inside the click listeners needs a Context
		// long after this method returns.
		ctx = getActivity();

		View view = inflater.inflate(R.layout.chapter_fragment, container,
				false);

		// The layout is shared by the chapter fragments, and this dialogue needs rows 3 to 6, so
		// they are switched to VISIBLE here.
		talk3 = (RelativeLayout) view.findViewById(R.id.talk3);
		talk3.setVisibility(View.VISIBLE);

		talk4 = (RelativeLayout) view.findViewById(R.id.talk4);
		talk4.setVisibility(View.VISIBLE);

		talk5 = (RelativeLayout) view.findViewById(R.id.talk5);
		talk5.setVisibility(View.VISIBLE);

		talk6 = (RelativeLayout) view.findViewById(R.id.talk6);
		talk6.setVisibility(View.VISIBLE);

		/* 대사 텍스트 칼라 설정 */
		// The FONT tags colour the key words. fromHtml turns them into spans, so the Button and
		// TextView show the colour.
		final Spanned strKor2 = Html.fromHtml("네. 잘 지내요. <FONT color=#00a2d5>친구들</FONT>이 많이 생겨서 재미있어요.");

		final Spanned strKor3 = Html.fromHtml("다행이에요. <FONT color=#00a2d5>한국</FONT>에 와서 처음에는 조금 외로웠죠?");

		final Spanned strKor4 = Html.fromHtml("네. 지금도 몸이 아플 때는 조금 외로 워요.");

		final Spanned strKor5 = Html.fromHtml("외로울 때는 어떻게 해요?");

		final Spanned strKor6 = Html.fromHtml("<FONT color=#00a2d5>친구</FONT>를 만나서 이야기를 많이 해요.");

		final Spanned strEng2 = Html.fromHtml("I have been doing great. I also made lot of <FONT color=#00a2d5>friends </FONT>and it is fun.");

		final Spanned strEng3 = Html.fromHtml("That is good to hear. Wasn’t it bit lonely when you first came to <FONT color=#00a2d5>Korea?</FONT>");

		final Spanned strEng4 = Html.fromHtml("Yes, it was. I still do feel bit lonely when I’m sick.");

		final Spanned strEng5 = Html.fromHtml("What do you do when you are lonely?");

		final Spanned strEng6 = Html.fromHtml("I meet up with a <FONT color=#00a2d5>friend </FONT>and talk a lot.");

		PlayButton1 = (Button) view.findViewById(R.id.play1);
		PlayButton1.setText("How have you been doing, Mr. Yeong-Soo?");
		
		PlayButton2 = (Button) view.findViewById(R.id.play2);
		PlayButton2.setText(strEng2);
		
		PlayButton3 = (Button) view.findViewById(R.id.play3);
		PlayButton3.setText(strEng3);

		PlayButton4 = (Button) view.findViewById(R.id.play4);
		PlayButton4.setText(strEng4);

		PlayButton5 = (Button) view.findViewById(R.id.play5);
		PlayButton5.setText(strEng5);
		
		PlayButton6 = (Button) view.findViewById(R.id.play6);
		PlayButton6.setText(strEng6);

		// This single caption is shared by all listeners and holds a Korean line only while its
		// clip plays.
		textview = (TextView) view.findViewById(R.id.TextView);

		PlayButton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// The old player is handed over before the field is overwritten below; otherwise
				// this would be the last reference to it.
				audioStopNotNull(audio_play);

				textview.setText("영수 씨, 요즘 잘 지내요?");

				// Clip c21_1_N belongs to button N.
				audio_play = MediaPlayer.create(ctx, R.raw.c21_1_1);
				audio_play.start();

				// On completion the caption is emptied and the player is released and nulled. The
				// next click and audioStop then find nothing to stop.
				audio_play
						.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							public void onCompletion(MediaPlayer mp) {
								textview.setText("");
								audio_play.release();
								audio_play = null;
							}
						});
			}
		});

		// Buttons 2 to 6 repeat button 1's steps in the same order. Each uses its own Korean span
		// and clip, for example button 2 with strKor2 and c21_1_2.
		PlayButton2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				audioStopNotNull(audio_play);

				textview.setText(strKor2);

				audio_play = MediaPlayer.create(ctx, R.raw.c21_1_2);
				audio_play.start();

				audio_play
						.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							public void onCompletion(MediaPlayer mp) {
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

				audio_play = MediaPlayer.create(ctx, R.raw.c21_1_3);
				audio_play.start();

				audio_play
						.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							public void onCompletion(MediaPlayer mp) {
								textview.setText("");
								audio_play.release();
								audio_play = null;
							}

						});
			}

		});

		PlayButton4.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
				audioStopNotNull(audio_play);

				textview.setText(strKor4);
				
				audio_play = MediaPlayer.create(ctx, R.raw.c21_1_4);
				audio_play.start();

				audio_play
						.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							public void onCompletion(MediaPlayer mp) {
								textview.setText("");
								audio_play.release();
								audio_play = null;
							}

						});
			}
		});

		PlayButton5.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				audioStopNotNull(audio_play);

				textview.setText(strKor5);
				
				audio_play = MediaPlayer.create(ctx, R.raw.c21_1_5);
				audio_play.start();

				audio_play
						.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							public void onCompletion(MediaPlayer mp) {
								textview.setText("");
								audio_play.release();
								audio_play = null;
							}

						});
			}
		});

		PlayButton6.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				audioStopNotNull(audio_play);

				textview.setText(strKor6);
				
				audio_play = MediaPlayer.create(ctx, R.raw.c21_1_6);
				audio_play.start();

				audio_play
						.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							public void onCompletion(MediaPlayer mp) {
								textview.setText("");
								audio_play.release();
								audio_play = null;
							}

						});
			}
		});

		// The span locals are final so the anonymous listeners can capture them. They stay
		// reachable through this view's buttons.
		return view;
	}

}
