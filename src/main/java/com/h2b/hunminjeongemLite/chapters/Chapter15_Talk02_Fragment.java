/*
 * Presents a five-turn phone dialogue: each button carries an English line and, when tapped, plays
 * its audio clip and shows the Korean line in a shared TextView until the clip ends. onCreateView
 * inflates the shared chapter layout, reveals rows talk3 to talk5, labels the five buttons and
 * attaches one listener per button. The listeners and audioStop all act on the single audio_play
 * field, so only one clip is tracked at a time. A new tap passes the old player to
 * audioStopNotNull before replacing it, and completion clears the caption and releases the player.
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

public class Chapter15_Talk02_Fragment extends CustomFragment {

	Button PlayButton1, PlayButton2, PlayButton3, PlayButton4, PlayButton5;
	RelativeLayout talk3, talk4, talk5;
	TextView textview;
	/**
	 * Null when nothing is playing; every handler replaces it and every completion callback sets
	 * it back to null.
	 */
	MediaPlayer audio_play;
	Context ctx;

	/**
	 * Called through the CustomFragment hook; stops and frees the current clip, and does nothing
	 * when the field is already null.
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
		ctx = getActivity();
		View view = inflater.inflate(R.layout.chapter_fragment, container,
				false);

		// Three rows are revealed here, one more than in the first talk, because this dialogue
		// also uses play5.
		talk3 = (RelativeLayout) view.findViewById(R.id.talk3);
		talk3.setVisibility(View.VISIBLE);
		talk4 = (RelativeLayout) view.findViewById(R.id.talk4);
		talk4.setVisibility(View.VISIBLE);
		talk5 = (RelativeLayout) view.findViewById(R.id.talk5);
		talk5.setVisibility(View.VISIBLE);

		// There is no strKor2 or strEng2: the second turn has no highlighted word, so its plain
		// strings go straight onto the button and into its handler.
		final Spanned strKor1 = Html
				.fromHtml("여보세요. 거기 <FONT color=#00a2d5>서점</FONT>이죠?");
		final Spanned strKor3 = Html
				.fromHtml("영수 씨 있습니까? 영수 씨 좀 바꿔주세요.");
		final Spanned strKor4 = Html.fromHtml("영수 씨는 지금 통화 중입니다. 잠깐만 기다려 주세요.");
		final Spanned strKor5 = Html
				.fromHtml("아, 그래요? 그러면 제가 나중에 다시 전화 하겠습니다. 감사합니다.");

		final Spanned strEng1 = Html
				.fromHtml("Hello, is this <FONT color=#00a2d5>bookstore?</FONT>");
		final Spanned strEng3 = Html
				.fromHtml("Is Mr. Yeong-Soo there? I would like to talk to him.");
		final Spanned strEng4 = Html
				.fromHtml("He is on phone at the moment. Please wait for a while.");
		final Spanned strEng5 = Html
				.fromHtml("Oh, is that so? Then I will call back later. Thank you.");

		PlayButton1 = (Button) view.findViewById(R.id.play1);
		PlayButton1.setText(strEng1);
		PlayButton2 = (Button) view.findViewById(R.id.play2);
		PlayButton2.setText("Yes, it is.");
		PlayButton3 = (Button) view.findViewById(R.id.play3);
		PlayButton3.setText(strEng3);
		PlayButton4 = (Button) view.findViewById(R.id.play4);
		PlayButton4.setText(strEng4);
		PlayButton5 = (Button) view.findViewById(R.id.play5);
		PlayButton5.setText(strEng5);

		textview = (TextView) view.findViewById(R.id.TextView);

		// Same order in each handler: hand the old player over first, since the field is
		// reassigned right after and the previous player would otherwise be left with no
		// reference.
		PlayButton1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				audioStopNotNull(audio_play);

				textview.setText(strKor1);
				audio_play = MediaPlayer.create(ctx, R.raw.c15_2_1);
				audio_play.start();

				audio_play
						.setOnCompletionListener(new OnCompletionListener() {
							// Clears the caption and frees the player once the clip finishes, so
							// the field is null again before the next tap.
							public void onCompletion(MediaPlayer mp) {
								textview.setText("");
								audio_play.release();
								audio_play = null;
							}
						});
			}
		});
		PlayButton2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				audioStopNotNull(audio_play);

				textview.setText("네. 그렇습니다.");
				audio_play = MediaPlayer.create(ctx, R.raw.c15_2_2);
				audio_play.start();

				audio_play
						.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer mp) {
								textview.setText("");
								audio_play.release();
								audio_play = null;
							}
						});
			}
		});
		PlayButton3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				audioStopNotNull(audio_play);

				textview.setText(strKor3);
				audio_play = MediaPlayer.create(ctx, R.raw.c15_2_3);
				audio_play.start();

				audio_play
						.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer mp) {
								textview.setText("");
								audio_play.release();
								audio_play = null;
							}
						});
			}
		});
		PlayButton4.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				audioStopNotNull(audio_play);

				textview.setText(strKor4);
				audio_play = MediaPlayer.create(ctx, R.raw.c15_2_4);
				audio_play.start();

				audio_play
						.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer mp) {
								textview.setText("");
								audio_play.release();
								audio_play = null;
							}
						});
			}
		});
		// Last turn; its clip c15_2_5 pairs with strKor5 and strEng5 like the other buttons.
		PlayButton5.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				audioStopNotNull(audio_play);

				textview.setText(strKor5);
				audio_play = MediaPlayer.create(ctx, R.raw.c15_2_5);
				audio_play.start();

				audio_play
						.setOnCompletionListener(new OnCompletionListener() {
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
