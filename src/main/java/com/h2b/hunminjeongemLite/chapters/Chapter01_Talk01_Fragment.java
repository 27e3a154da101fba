/*
 * Plays a four-line spoken dialogue: each of four buttons shows an English line, and a click
 * passes any earlier player to the inherited audioStopNotNull, shows the matching Korean line in
 * one shared caption view and starts that line's raw audio clip. One MediaPlayer field is shared
 * by all four listeners and by audioStop, so it holds only the latest clip. Whichever path ends
 * playback, the completion listener or audioStop, releases that player and sets the field to null.
 * onCreateView has to run before any click, since it binds every view and listener.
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

public class Chapter01_Talk01_Fragment extends CustomFragment{
    Context ctx;
    /**
     * The player for the current clip, or null when nothing is loaded; each click replaces it, and
     * audioStop and every completion listener clear it.
     */
    MediaPlayer audio_play;

    Button PlayButton1, PlayButton2, PlayButton3, PlayButton4;
    RelativeLayout talk3, talk4;
    TextView textview;

    @Override
    public void audioStop() {
        // Stops and releases the player, then nulls the field, so a second call does nothing and
        // no released instance is left in the field.
        if (audio_play != null) {
            audio_play.stop();
            audio_play.release();
            audio_play = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The hosting activity is kept as the Context that MediaPlayer.create needs later, inside
        // the click listeners.
        ctx = getActivity();
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.chapter_fragment, container,
                false);

        // All chapter fragments inflate the same layout; this dialogue has four lines, so both the
        // third and the fourth line rows are made visible here.
        talk3 = (RelativeLayout) view.findViewById(R.id.talk3);
        talk3.setVisibility(View.VISIBLE);

        talk4 = (RelativeLayout) view.findViewById(R.id.talk4);
        talk4.setVisibility(View.VISIBLE);

        // Html.fromHtml turns each FONT color tag into a colored span, so the key phrase stands
        // out; the values are final so the anonymous listeners below can capture them.
        final Spanned strKor3 = Html.fromHtml("<FONT color=#00a2d5>한국 사람</FONT>이에요?");
        final Spanned strKor4 = Html.fromHtml("예. 저는 <FONT color=#00a2d5>한국 사람</FONT>이에요.");
        final Spanned strEng3 = Html.fromHtml("Are you <FONT color=#00a2d5>Korean?</FONT>");
        final Spanned strEng4 = Html.fromHtml("Yes, I am <FONT color=#00a2d5>Korean</FONT>");

        PlayButton1 = (Button) view.findViewById(R.id.play1);
        // The first two buttons get plain strings with no highlight, while the last two get the
        // spanned English text.
        PlayButton1.setText("Hello?");
        PlayButton2 = (Button) view.findViewById(R.id.play2);
        PlayButton2.setText("Hello? I am Yeong-Soo");
        PlayButton3 = (Button) view.findViewById(R.id.play3);
        PlayButton3.setText(strEng3);
        PlayButton4 = (Button) view.findViewById(R.id.play4);
        PlayButton4.setText(strEng4);

        textview = (TextView) view.findViewById(R.id.TextView);


        PlayButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old player is handed to the helper before the field is overwritten, while it
                // is still reachable.
                audioStopNotNull(audio_play);
                // The Korean line shows only while its clip plays, because the completion listener
                // blanks the caption again.
                textview.setText("안녕하세요?");
                audio_play = MediaPlayer.create(ctx, R.raw.c1_1_1);
                audio_play.start();
                // When the clip ends, the caption is cleared and the player is released and
                // nulled, so a later audioStop call finds nothing to stop.
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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
                textview.setText("안녕하세요? 저는 영수입니다.");
                audio_play = MediaPlayer.create(ctx, R.raw.c1_1_2);
                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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
                audio_play = MediaPlayer.create(ctx, R.raw.c1_1_3);
                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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
                audio_play = MediaPlayer.create(ctx, R.raw.c1_1_4);
                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        textview.setText("");
                        audio_play.release();
                        audio_play = null;
                    }
                });
            }
        });

       // The listeners reach these views through the fields set above, so every click updates this
       // inflated hierarchy.
       return view;

    }
}
