/*
 * Shows a four-line Korean dialogue in which each button carries an English line. Clicking a
 * button puts the matching Korean line in a shared TextView and plays that line's audio clip. All
 * four handlers share one MediaPlayer field. Each click hands the current player to
 * audioStopNotNull, then creates and starts a new one, and its completion listener clears the
 * caption and releases it. audioStop, overridden from CustomFragment, stops and frees whatever is
 * loaded. onCreateView must run first, because it sets ctx and every view the handlers touch.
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

public class Chapter07_Talk01_Fragment extends CustomFragment {
    /**
     * Containers in the chapter_fragment layout, which the other chapter fragments also inflate;
     * this dialogue switches both to visible.
     */
    RelativeLayout talk3, talk4;
    Button PlayButton1;
    Button PlayButton2;
    Button PlayButton3;
    Button PlayButton4;
    TextView textview;
    /**
     * The single player shared by every button and by audioStop. After any release it is set back
     * to null, so null means no clip is loaded.
     */
    MediaPlayer audio_play;

    /**
     * The activity, captured in onCreateView; the click handlers pass it to MediaPlayer.create, so
     * clicks depend on onCreateView having run.
     */
    Context ctx;

    @Override
    public void audioStop() {
        if (audio_play != null) {
            audio_play.stop();
            audio_play.release();
            audio_play = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ctx = getActivity();
        View rootView = inflater.inflate(R.layout.chapter_fragment, container, false);

        talk3 = rootView.findViewById(R.id.talk3);
        talk3.setVisibility(View.VISIBLE);

        talk4 = rootView.findViewById(R.id.talk4);
        talk4.setVisibility(View.VISIBLE);

        // Html.fromHtml turns each FONT tag into a colour span, so the key words show in #00a2d5;
        // the Korean strings feed the TextView and the English ones label the buttons.
        final Spanned strKor1 = Html.fromHtml("영수 씨, 언제 <FONT color=#00a2d5>한국</FONT>에 가요?");
        final Spanned strKor2 = Html.fromHtml("<FONT color=#00a2d5>월요일</FONT>에 가요.");
        final Spanned strKor3 = Html.fromHtml("<FONT color=#00a2d5>월요일</FONT>이 <FONT color=#00a2d5>5월 6일</FONT>이에요?");
        final Spanned strKor4 = Html.fromHtml("아니요. <FONT color=#00a2d5>3일</FONT>이에요.");

        final Spanned strEng1 = Html.fromHtml("Mr. Yeong-Soo, when are you going back to <FONT color=#00a2d5>Korea?</FONT>");
        final Spanned strEng2 = Html.fromHtml("I will be going back on <FONT color=#00a2d5>Monday.</FONT>");
        final Spanned strEng3 = Html.fromHtml("Is <FONT color=#00a2d5>Monday </FONT><FONT color=#00a2d5>date May sixth?</FONT>");
        final Spanned strEng4 = Html.fromHtml("No. It is <FONT color=#00a2d5>third.</FONT>");

        PlayButton1 = rootView.findViewById(R.id.play1);
        PlayButton1.setText(strEng1);
        PlayButton2 = rootView.findViewById(R.id.play2);
        PlayButton2.setText(strEng2);
        PlayButton3 = rootView.findViewById(R.id.play3);
        PlayButton3.setText(strEng3);
        PlayButton4 = rootView.findViewById(R.id.play4);
        PlayButton4.setText(strEng4);

        textview = rootView.findViewById(R.id.TextView);

        PlayButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old player, which may be null, goes to the base-class helper before the
                // field is reassigned below, because once it is overwritten this fragment holds no
                // reference to the old player.
                audioStopNotNull(audio_play);
                textview.setText(strKor1);
                audio_play = MediaPlayer.create(ctx, R.raw.c7_1_1);
                audio_play.start();
                // The listener is attached after start(); when the clip ends it empties the
                // caption, releases the player and nulls the field, so the next click or audioStop
                // finds nothing loaded.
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
        // Same sequence as the first button, using the second Korean line and its own clip.
        PlayButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                textview.setText(strKor2);
                audio_play = MediaPlayer.create(ctx, R.raw.c7_1_2);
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
        // Third line: its caption carries two highlighted spans, for the day and the date.
        PlayButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                textview.setText(strKor3);
                audio_play = MediaPlayer.create(ctx, R.raw.c7_1_3);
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
        // Fourth line; like the others, it replaces any clip loaded by an earlier button.
        PlayButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                textview.setText(strKor4);
                audio_play = MediaPlayer.create(ctx, R.raw.c7_1_4);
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

        return rootView;
    }
}
