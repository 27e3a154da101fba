/*
 * Drives a second four-line Korean dialogue built on the same pattern. Each button shows an
 * English line, and a click shows the Korean counterpart in one shared TextView while that line's
 * clip plays. A single MediaPlayer field is reused by every click. The previous player goes to
 * audioStopNotNull before a new one is created, and a completion listener clears the text and
 * releases the player. audioStop lets the owning code halt and free playback from outside, and
 * onCreateView has to have run for ctx and the views to be set.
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

public class Chapter07_Talk02_Fragment extends CustomFragment {
    /**
     * Both containers come from the shared chapter_fragment layout and are set visible in
     * onCreateView for this four-line dialogue.
     */
    RelativeLayout talk3, talk4;
    Button PlayButton1;
    Button PlayButton2;
    Button PlayButton3;
    Button PlayButton4;
    TextView textview;
    /**
     * Holds at most one live player at a time. Clicks replace it, while completion and audioStop
     * release it and reset it to null.
     */
    MediaPlayer audio_play;

    /**
     * Set from getActivity() when the view is built; MediaPlayer.create in every handler reads it.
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

        // The first line has no highlighted word, so it is set as a plain string in its handler;
        // only lines two to four are parsed here for their #00a2d5 colour spans.
        final Spanned strKor2 = Html.fromHtml("<FONT color=#00a2d5>내일 오후</FONT>에 만나요.");
        final Spanned strKor3 = Html.fromHtml("오후 몇 시에 만나요?");
        final Spanned strKor4 = Html.fromHtml("<FONT color=#00a2d5>다섯 시 삼십 분</FONT>에 만나요.");

        final Spanned strEng2 = Html.fromHtml("I will be meeting him <FONT color=#00a2d5>tomorrow afternoon.</FONT>");
        final Spanned strEng3 = Html.fromHtml("What time in afternoon?");
        final Spanned strEng4 = Html.fromHtml("I will be meeting at <FONT color=#00a2d5>Five Thirty.</FONT>");

        PlayButton1 = rootView.findViewById(R.id.play1);
        // A plain String, unlike the Spanned labels of the other three buttons.
        PlayButton1.setText("Mr. Yeong-Soo, when do you meet Mr. In-Gook?");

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
                // The current player, or null, is passed on before being replaced, because after
                // the reassignment below only the new player is reachable from this fragment.
                audioStopNotNull(audio_play);
                textview.setText("영수 씨, 인국 씨를 언제 만나요?");
                audio_play = MediaPlayer.create(ctx, R.raw.c7_2_1);
                audio_play.start();
                // On completion the caption is wiped and the player is released and nulled, which
                // keeps the field's null state in line with whether a clip is loaded.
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
        // The second line follows the first button's steps with strKor2 and its own raw clip.
        PlayButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                textview.setText(strKor2);
                audio_play = MediaPlayer.create(ctx, R.raw.c7_2_2);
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
        // The third line's Korean and English carry no colour tags, though they go through
        // Html.fromHtml like the others.
        PlayButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                textview.setText(strKor3);
                audio_play = MediaPlayer.create(ctx, R.raw.c7_2_3);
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
        // The last line highlights the spoken time in both languages.
        PlayButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                textview.setText(strKor4);
                audio_play = MediaPlayer.create(ctx, R.raw.c7_2_4);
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
