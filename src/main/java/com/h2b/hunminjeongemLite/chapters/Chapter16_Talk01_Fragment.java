/*
 * Runs a five-line listening drill: each of five buttons shows an English line, and a tap plays
 * that line's recorded Korean clip while its Korean text appears in one shared TextView.
 * onCreateView inflates the shared chapter layout, reveals the three extra dialogue rows, builds
 * both languages from HTML with highlighted key words, labels the buttons and attaches one click
 * handler per button. All handlers and audioStop share the audio_play field, which always refers
 * to the player most recently created by a click.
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

public class Chapter16_Talk01_Fragment extends CustomFragment {

	/**
	 * Caption for the Korean line being played; every completion callback empties it.
	 */
	TextView textview;
	/**
	 * Extra dialogue rows in the shared layout that this fragment sets to VISIBLE.
	 */
	RelativeLayout talk3, talk4, talk5;
	/**
	 * Player shared by the five click handlers and audioStop; null when no clip is loaded, and
	 * reset to null after a stop or a completed clip.
	 */
	MediaPlayer audio_play;
	/**
	 * Activity captured in onCreateView so the click handlers can pass it to MediaPlayer.create.
	 */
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
		// attachToRoot is false because the fragment framework adds the returned view to container
		// itself.
		View view = inflater.inflate(R.layout.chapter_fragment, container, false);

		talk3 = (RelativeLayout) view.findViewById(R.id.talk3);
		talk3.setVisibility(View.VISIBLE);

		talk4 = (RelativeLayout) view.findViewById(R.id.talk4);
		talk4.setVisibility(View.VISIBLE);

		talk5 = (RelativeLayout) view.findViewById(R.id.talk5);
		talk5.setVisibility(View.VISIBLE);

		// The Korean lines are final because the anonymous click listeners read them; the English
		// lines serve only as button labels inside this method.
		final Spanned strKor2;
		final Spanned strKor3;
		final Spanned strKor4;
		final Spanned strKor5;

		Spanned strEng2;
		Spanned strEng3;
		Spanned strEng4;
		Spanned strEng5;

		// Html.fromHtml turns each FONT tag into a colour span, so the key words show in #00a2d5
		// in the caption and on the button.
		strKor2 = Html
				.fromHtml("영수 씨요? 저기 <FONT color=#00a2d5>문 </FONT>앞에 있는 <FONT color=#00a2d5>학생 </FONT>보이나요?");
		strKor3 = Html
				.fromHtml("누구요?");
		strKor4 = Html
				.fromHtml("저기 <FONT color=#00a2d5>빨간색 옷</FONT>을 입고 있는 <FONT color=#00a2d5>사람</FONT>이요.");
		strKor5 = Html
				.fromHtml("아, 네. 알겠습니다. 감사합니다.");

		strEng2 = Html
				.fromHtml("Mr. Yeong-Soo? Do you see the <FONT color=#00a2d5>student </FONT>in front of the <FONT color=#00a2d5>door?</FONT>");
		strEng3 = Html
				.fromHtml("Who?");
		strEng4 = Html
				.fromHtml("The <FONT color=#00a2d5>person </FONT>in <FONT color=#00a2d5>red cloth </FONT>over there.");
		strEng5 = Html
				.fromHtml("Oh, I see. Thank you.");

		PlayButton1 = (Button) view.findViewById(R.id.play1);
		PlayButton1.setText("Who is Mr. Yeong-Soo?");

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
				// Receives the previous player before the assignment below replaces it, because
				// after that the old player can no longer be reached from this fragment.
				audioStopNotNull(audio_play);

				textview.setText("누가 영수 씨예요?");
				// The clip names follow the pattern chapter_talk_line, so button 1 of talk 1 in
				// chapter 16 plays c16_1_1.
				audio_play = MediaPlayer.create(ctx, R.raw.c16_1_1);

				audio_play.start();
				audio_play
						.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mediaplayer) {
								// The field is released and set to null so that audioStop and the
								// next click both find no live player.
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
				audioStopNotNull(audio_play);

				// Buttons 2 to 5 repeat button 1's steps and differ only in the Spanned caption
				// and the raw clip they use.
				textview.setText(strKor2);
				audio_play = MediaPlayer.create(ctx, R.raw.c16_1_2);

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
				audio_play = MediaPlayer.create(ctx, R.raw.c16_1_3);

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
				audio_play = MediaPlayer.create(ctx, R.raw.c16_1_4);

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
				audio_play = MediaPlayer.create(ctx, R.raw.c16_1_5);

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

		// The returned view carries listeners that keep textview and the final Korean lines alive
		// after this method ends.
		return view;
	}
}
