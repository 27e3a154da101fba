/*
 * Runs a second six-line Korean dialogue on the same screen pattern: each button is labelled with
 * an English line, and tapping it puts the Korean line in the caption and plays its clip.
 * onCreateView inflates the shared chapter layout, makes rows 3 to 6 visible, builds the
 * highlighted lines with Html.fromHtml, labels the six buttons and wires their listeners. Each
 * listener goes through the shared audio_play field: it hands the current player to
 * audioStopNotNull, shows the caption, then creates and starts the clip. On completion the caption
 * is cleared and the player released and set to null. audioStop overrides the CustomFragment hook
 * to stop and free any playing clip.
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

public class Chapter21_Talk02_Fragment extends CustomFragment {

	Button PlayButton1;
	Button PlayButton2;
	Button PlayButton3;
	Button PlayButton4;
	Button PlayButton5;
	Button PlayButton6;
	TextView textview;
	/**
	 * Single player for the whole dialogue; null until a button is tapped and again once a clip
	 * ends or audioStop runs.
	 */
	MediaPlayer audio_play;
	RelativeLayout talk3;
	RelativeLayout talk4;
	RelativeLayout talk5;
	RelativeLayout talk6;

	Context ctx;

	/**
	 * Does nothing when no clip is active. Otherwise the player is stopped before release and the
	 * field is nulled, so a second call is a no-op.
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
		// Captured once so the listeners, which run later on clicks, have a Context for
		// MediaPlayer.create.
		ctx = getActivity();

		View view = inflater.inflate(R.layout.chapter_fragment, container,
				false);

		// Rows 3 to 6 of the shared chapter layout are made VISIBLE because this dialogue uses all
		// six lines.
		talk3 = (RelativeLayout) view.findViewById(R.id.talk3);
		talk3.setVisibility(View.VISIBLE);

		talk4 = (RelativeLayout) view.findViewById(R.id.talk4);
		talk4.setVisibility(View.VISIBLE);

		talk5 = (RelativeLayout) view.findViewById(R.id.talk5);
		talk5.setVisibility(View.VISIBLE);

		talk6 = (RelativeLayout) view.findViewById(R.id.talk6);
		talk6.setVisibility(View.VISIBLE);

		/* 대사 텍스트 칼라 설정 */
		// Highlighted words are wrapped in FONT color tags. Html.fromHtml renders them as coloured
		// spans for the caption and the buttons.
		final Spanned strKor2 = Html.fromHtml("네. <FONT color=#00a2d5>일</FONT>이 많아서 조금 힘들고 <FONT color=#00a2d5>스트레스</FONT>도 많아요");

		final Spanned strKor3 = Html.fromHtml("그래요? 그러면 우리 <FONT color=#00a2d5>저녁</FONT>에 <FONT color=#00a2d5>기분 전환</FONT>하러 갈까요?");

		final Spanned strKor4 = Html.fromHtml("<FONT color=#00a2d5>기분 전환</FONT>이요?");

		final Spanned strKor5 = Html.fromHtml("네. <FONT color=#00a2d5>노래방</FONT>에도 가고 맛있는 것도 먹으러 가요.");

		final Spanned strKor6 = Html.fromHtml("좋아요. 그럼 이따가 봐요.");

		final Spanned strEng2 = Html.fromHtml("Yes, I am getting quite <FONT color=#00a2d5>stressed </FONT>and bit hard since I have so many <FONT color=#00a2d5>works </FONT>to do.");

		final Spanned strEng3 = Html.fromHtml("Is that so? Then do you want to go out for a dinner with me for some <FONT color=#00a2d5>refreshment?</FONT>");

		final Spanned strEng4 = Html.fromHtml("<FONT color=#00a2d5>Refreshment?</FONT>");

		final Spanned strEng5 = Html.fromHtml("Yes. Like going to <FONT color=#00a2d5>karaoke </FONT>and eating something delicious.");

		final Spanned strEng6 = Html.fromHtml("Okay. See you later.");

		PlayButton1 = (Button) view.findViewById(R.id.play1);
		PlayButton1.setText("Are you still busy lately, Mr. Yeong-Soo?");
		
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

		// Shared caption. It shows the Korean line for the clip that is playing and is emptied on
		// completion.
		textview = (TextView) view.findViewById(R.id.TextView);

		PlayButton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Called with the player from any earlier click before a new one replaces it in
				// the field.
				audioStopNotNull(audio_play);
				
				textview.setText("영수 씨, 요즘에도 많이 바쁘죠?");

				// Raw clips follow c21_2_N, where N matches the button number.
				audio_play = MediaPlayer.create(ctx, R.raw.c21_2_1);
				audio_play.start();

				// The completion handler clears the caption, releases the player and nulls the
				// shared field. After that, audioStop and the next click see no active clip.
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

		// Buttons 2 to 6 follow exactly button 1's order of stop, caption, create, start and
		// completion handler. Only the Korean span and the clip change, for example strKor3 with
		// c21_2_3.
		PlayButton2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				audioStopNotNull(audio_play);

				textview.setText(strKor2);

				audio_play = MediaPlayer.create(ctx, R.raw.c21_2_2);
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

				audio_play = MediaPlayer.create(ctx, R.raw.c21_2_3);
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
				
				audio_play = MediaPlayer.create(ctx, R.raw.c21_2_4);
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
				
				audio_play = MediaPlayer.create(ctx, R.raw.c21_2_5);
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

		// Last line of the dialogue, with strKor6 as the caption and c21_2_6 as the clip.
		PlayButton6.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				audioStopNotNull(audio_play);

				textview.setText(strKor6);
				
				audio_play = MediaPlayer.create(ctx, R.raw.c21_2_6);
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

		// The returned view owns the buttons whose listeners hold the final Spanned lines built
		// above.
		return view;
	}

}
