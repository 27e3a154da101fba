/*
 * Presents a five-line dialogue as buttons labelled in English; tapping one plays its audio clip
 * from the raw resources and shows the Korean line in a shared TextView until the clip ends.
 * onCreateView inflates the shared chapter layout, reveals the extra rows, labels the buttons with
 * Html-parsed text and attaches one click listener per button. All listeners share the single
 * audio_play field: a tap hands the current player to audioStopNotNull, then creates and starts a
 * new one, and the completion callback clears the caption and releases it. audioStop overrides the
 * CustomFragment hook so the host can halt whatever is playing.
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

public class Chapter15_Talk01_Fragment extends CustomFragment {

	Button PlayButton1, PlayButton2, PlayButton3, PlayButton3_2, PlayButton4;
	RelativeLayout talk3, talk4;
	TextView textview;
	/**
	 * The one player shared by every button; it is null when idle or after a release, which is why
	 * audioStop checks it and the completion callbacks reset it.
	 */
	MediaPlayer audio_play;
	/**
	 * Taken from getActivity in onCreateView and used by MediaPlayer.create in the click handlers,
	 * so it only has a value once the view has been built.
	 */
	Context ctx;

	/**
	 * Stops, releases and nulls the player; the null check turns a call with nothing playing into
	 * a no-op, and nulling keeps later code from touching a released player.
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

		// Forces the talk3 and talk4 rows visible whatever their default in the shared layout, so
		// the fourth and later buttons can be seen.
		talk3 = (RelativeLayout) view.findViewById(R.id.talk3);
		talk3.setVisibility(View.VISIBLE);
		talk4 = (RelativeLayout) view.findViewById(R.id.talk4);
		talk4.setVisibility(View.VISIBLE);

		// Korean captions, declared final so the anonymous listeners below can capture them;
		// fromHtml turns each FONT color tag into a colored span.
		final Spanned strKor1 = Html
				.fromHtml("영수 씨, <FONT color=#00a2d5>전화번호 </FONT>좀 가르쳐 주세요?");
		final Spanned strKor2 = Html.fromHtml("네. 제 <FONT color=#00a2d5>전화번호 </FONT>는 010-1234-5678 번이예요. 철수 씨는요?");
		final Spanned strKor3 = Html.fromHtml("네. 제 <FONT color=#00a2d5>전화번호 </FONT>는 010-5678-1234 번이예요.");
		final Spanned strKor3_2 = Html.fromHtml("제가 내일 오전에 전화할까요?");
		final Spanned strKor4 = Html
				.fromHtml("아니요. 내일 오전에는 <FONT color=#00a2d5>회의</FONT>가 있으니 <FONT color=#00a2d5>문자 메시지</FONT>를 보내주세요.");

		// English button labels; strEngN, strKorN and the raw clip with the same suffix all belong
		// to the same button.
		final Spanned strEng1 = Html
				.fromHtml("Mr. Yeong-Soo, can you give me your <FONT color=#00a2d5>phone number?</FONT>");
		final Spanned strEng2 = Html
				.fromHtml("Sure. My <FONT color=#00a2d5>phone number </FONT>is 010-1234-5678. What about yours, Mr. Cheol-Soo?");
		final Spanned strEng3 = Html
				.fromHtml("Right. My <FONT color=#00a2d5>phone number </FONT>is 010-5678-1234.");
		final Spanned strEng3_2 = Html.fromHtml("Should I call you tomorrow morning?");
		final Spanned strEng4 = Html
				.fromHtml("No. I have <FONT color=#00a2d5>meeting </FONT>tomorrow morning, so please just <FONT color=#00a2d5>text me.</FONT>");

		PlayButton1 = (Button) view.findViewById(R.id.play1);
		PlayButton1.setText(strEng1);
		PlayButton2 = (Button) view.findViewById(R.id.play2);
		PlayButton2.setText(strEng2);
		PlayButton3 = (Button) view.findViewById(R.id.play3);
		PlayButton3.setText(strEng3);
		// play3_2 is shown here so the third turn gets a second button for its follow-up question.
		PlayButton3_2 = (Button) view.findViewById(R.id.play3_2);
		PlayButton3_2.setVisibility(View.VISIBLE);
		PlayButton3_2.setText(strEng3_2);
		PlayButton4 = (Button) view.findViewById(R.id.play4);
		PlayButton4.setText(strEng4);

		textview = (TextView) view.findViewById(R.id.TextView);

		// Every handler keeps this order: pass the old player to audioStopNotNull, set the
		// caption, create and start the clip, then attach the completion listener. The field is
		// overwritten on the next line, so the old player has to be handled first.
		PlayButton1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				audioStopNotNull(audio_play);

				textview.setText(strKor1);
				audio_play = MediaPlayer.create(ctx, R.raw.c15_1_1);
				audio_play.start();

				audio_play
						.setOnCompletionListener(new OnCompletionListener() {
							// On natural end, blanks the caption and releases the player, leaving
							// the field null so a later audioStop finds nothing to stop.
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

				textview.setText(strKor2);
				audio_play = MediaPlayer.create(ctx, R.raw.c15_1_2);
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
				// The third turn's audio is split into c15_1_3_1 and c15_1_3_2 to match its two
				// buttons.
				audio_play = MediaPlayer.create(ctx, R.raw.c15_1_3_1);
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
		PlayButton3_2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				audioStopNotNull(audio_play);

				textview.setText(strKor3_2);
				audio_play = MediaPlayer.create(ctx, R.raw.c15_1_3_2);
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
				audio_play = MediaPlayer.create(ctx, R.raw.c15_1_4);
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
