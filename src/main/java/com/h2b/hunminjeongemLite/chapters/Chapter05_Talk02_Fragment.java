/*
 * Shows a four-utterance Korean dialogue in which each button carries an English sentence and,
 * when tapped, puts the matching Korean sentence in a shared caption TextView and plays a matching
 * raw audio clip. onCreateView inflates the shared chapter layout, reveals the talk3 and talk4
 * rows, labels the buttons and attaches the click handlers. All four handlers share the single
 * audio_play field, so at most one player is referenced at a time, and each click hands the old
 * one to audioStopNotNull before creating a new one. A clip that finishes clears the caption and
 * releases itself, while audioStop ends playback early.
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

public class Chapter05_Talk02_Fragment extends CustomFragment {
    /**
     * Activity captured in onCreateView; the click handlers later pass it to MediaPlayer.create,
     * so they rely on onCreateView having run first.
     */
    Context ctx;

    RelativeLayout talk3, talk4;

    Button PlayButton1, PlayButton2, PlayButton3, PlayButton4;

    TextView textview;

    /**
     * Player for the clip now playing, or null when none is; every click handler overwrites it,
     * and audioStop and the completion listeners reset it.
     */
    MediaPlayer audio_play;

    @Override
    public void audioStop() {
        // Nulling after release makes a repeated call a no-op and leaves no released player
        // referenced.
        if(audio_play != null) {
            audio_play.stop();
            audio_play.release();
            audio_play = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ctx = getActivity();
        View view = inflater.inflate(R.layout.chapter_fragment, container, false);

        talk3 = (RelativeLayout)view.findViewById(R.id.talk3);
        // The third and fourth rows are shown because this dialogue uses all four play buttons.
        talk3.setVisibility(View.VISIBLE);
        talk4 = (RelativeLayout)view.findViewById(R.id.talk4);
        talk4.setVisibility(View.VISIBLE);

        // HTML FONT tags colour the key word (item or price) in #00a2d5; the values are final so
        // the anonymous handlers can capture them.
        final Spanned strKor2 = Html.fromHtml("<FONT color=#00a2d5>우유</FONT>는 얼마에요?");
        final Spanned strKor3 = Html.fromHtml("<FONT color=#00a2d5>2000원</FONT>이에요.");
        final Spanned strKor4 = Html.fromHtml("<FONT color=#00a2d5>우유</FONT>를 주세요.");
        final Spanned strEng2 = Html.fromHtml("How much is the <FONT color=#00a2d5>milk?</FONT>");
        final Spanned strEng3 = Html.fromHtml("It is <FONT color=#00a2d5>2,000 Won.</FONT>");
        final Spanned strEng4 = Html.fromHtml("Please give me a <FONT color=#00a2d5>milk.</FONT>");

        PlayButton1 = (Button)view.findViewById(R.id.play1);
        // The first utterance has no highlighted word, so a plain String is used instead of a
        // Spanned.
        PlayButton1.setText("What can I do for you?");
        PlayButton2 = (Button)view.findViewById(R.id.play2);
        PlayButton2.setText(strEng2);
        PlayButton3 = (Button)view.findViewById(R.id.play3);
        PlayButton3.setText(strEng3);
        PlayButton4 = (Button)view.findViewById(R.id.play4);
        PlayButton4.setText(strEng4);

        textview = (TextView)view.findViewById(R.id.TextView);

        PlayButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before audio_play is overwritten; without it the previous clip would keep
                // playing with no reference left to stop it.
                audioStopNotNull(audio_play);
                textview.setText("무엇을 드릴까요?");

                // c5_2_1 holds the first utterance; buttons two to four use c5_2_2 to c5_2_4 in
                // the same order.
                audio_play = MediaPlayer.create(ctx, R.raw.c5_2_1);
                audio_play.start();
                // The listener acts on the field rather than on mp, and nulls it so audioStop
                // later skips this player.
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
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
                // The Korean sentence goes to the caption while the English one stays on the
                // button.
                textview.setText(strKor2);

                audio_play = MediaPlayer.create(ctx, R.raw.c5_2_2);
                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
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

                audio_play = MediaPlayer.create(ctx, R.raw.c5_2_3);
                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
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

                audio_play = MediaPlayer.create(ctx, R.raw.c5_2_4);
                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        textview.setText("");
                        audio_play.release();
                        audio_play = null;
                    }
                });
            }
        });

        // The returned view already has every listener attached, so taps work as soon as it is
        // shown.
        return view;
    }
}
