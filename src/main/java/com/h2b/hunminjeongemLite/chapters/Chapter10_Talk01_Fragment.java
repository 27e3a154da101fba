/*
 * Builds a four-line dialogue screen where each button shows an English line and, when tapped,
 * shows the matching Korean line in the shared text view while its recording plays. All four click
 * handlers share one player field. Each one passes the current player to audioStopNotNull, creates
 * and starts a new player, and on completion clears the text and releases the player. audioStop
 * overrides the base class method with the same stop-release-null teardown.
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

public class Chapter10_Talk01_Fragment extends CustomFragment {
    Button PlayButton1;
    Button PlayButton2;
    Button PlayButton3;
    Button PlayButton4;

    RelativeLayout talk3;
    RelativeLayout talk4;

    TextView textview;

    /**
     * The one player for the whole screen. It is null when nothing is held, which is the state
     * audioStop checks for and the completion handlers restore.
     */
    MediaPlayer audio_play;
    /**
     * The activity captured in onCreateView, used as the context for every MediaPlayer.create call
     * in the handlers.
     */
    Context ctx;

    @Override
    public void audioStop() {
        // The null check makes repeated calls harmless: after the first call the field is null, so
        // nothing is stopped or released twice.
        if(audio_play != null) {
            audio_play.stop();
            audio_play.release();
            // Clearing the field records that no player is held, so the next tap starts from an
            // empty state.
            audio_play = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ctx = this.getActivity();
        View view = inflater.inflate(R.layout.chapter_fragment, container, false);

        // The third and fourth dialogue rows are set visible because this screen uses all four
        // lines.
        talk3 = view.findViewById(R.id.talk3);
        talk3.setVisibility(View.VISIBLE);
        talk4 = view.findViewById(R.id.talk4);
        talk4.setVisibility(View.VISIBLE);

        // Html.fromHtml turns the FONT tags into colour spans, so the key phrases appear
        // highlighted on the buttons and in the text view. The first two lines are plain strings
        // with no markup.
        final Spanned strKor3 = Html.fromHtml("저는 <FONT color=#00a2d5>한국어 공부</FONT>도 하고 <FONT color=#00a2d5>여행</FONT>도 했어요. 영수 씨는요?");
        final Spanned strKor4 = Html.fromHtml("저는 주로 <FONT color=#00a2d5>집</FONT>에 있었어요.");

        final Spanned strEng3 = Html.fromHtml("I have been <FONT color=#00a2d5>studying Korean </FONT>and doing some <FONT color=#00a2d5>travels. </FONT>What about you, Mr. Yeong-Soo?");
        final Spanned strEng4 = Html.fromHtml("I have been mostly staying at <FONT color=#00a2d5>home.</FONT>");

        // The buttons carry the English translation. The Korean line appears in the text view only
        // while its audio plays.
        PlayButton1 = view.findViewById(R.id.play1);
        PlayButton1.setText("It has been long time, Mr. Yeong-Soo. How have you been doing?");
        PlayButton2 = view.findViewById(R.id.play2);
        PlayButton2.setText("Yes, I have been doing fine. What have you been doing, Mr. Cheol-Soo?");
        PlayButton3 = view.findViewById(R.id.play3);
        PlayButton3.setText(strEng3);
        PlayButton4 = view.findViewById(R.id.play4);
        PlayButton4.setText(strEng4);

        textview = view.findViewById(R.id.TextView);

        PlayButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current player is handed to the base class before the field is overwritten,
                // because after reassignment the old instance is no longer reachable here.
                audioStopNotNull(audio_play);
                textview.setText("영수 씨, 오랜만이에요. 그 동안 잘 지냈어요?");
                audio_play = MediaPlayer.create(ctx, R.raw.c10_1_1);
                audio_play.start();
                // The listener is attached to the new player after start. It empties the text
                // view, releases the player through the field, and nulls the field so audioStop
                // skips it.
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
                {
                    @Override
                    public void onCompletion(MediaPlayer mp)
                    {
                        textview.setText("");
                        audio_play.release();
                        audio_play = null;
                    }
                });
            }
        });

        PlayButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                audioStopNotNull(audio_play);
                textview.setText("네 잘 지냈어요. 철수 씨는 뭐 하고 지냈어요?");
                audio_play = MediaPlayer.create(ctx, R.raw.c10_1_2);
                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
                {
                    @Override
                    public void onCompletion(MediaPlayer mp)
                    {
                        textview.setText("");
                        audio_play.release();
                        audio_play = null;
                    }
                });
            }
        });

        PlayButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                audioStopNotNull(audio_play);
                textview.setText(strKor3);
                audio_play = MediaPlayer.create(ctx, R.raw.c10_1_3);
                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
                {
                    @Override
                    public void onCompletion(MediaPlayer mp)
                    {
                        textview.setText("");
                        audio_play.release();
                        audio_play = null;
                    }
                });
            }
        });

        PlayButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same sequence as the other buttons, using the fourth recording and the
                // highlighted Korean text.
                audioStopNotNull(audio_play);
                textview.setText(strKor4);
                audio_play = MediaPlayer.create(ctx, R.raw.c10_1_4);
                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
                {
                    @Override
                    public void onCompletion(MediaPlayer mp)
                    {
                        textview.setText("");
                        audio_play.release();
                        audio_play = null;
                    }
                });
            }
        });

        // Returns the inflated view with four listeners attached. Nothing plays until a button is
        // tapped.
        return view;
    }
}
