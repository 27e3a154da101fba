/*
 * Plays a four-utterance Korean shopping exchange: each button is labelled with an English
 * sentence and, on a tap, writes the Korean sentence into the caption TextView and plays clips
 * c6_1_1 to c6_1_4 in button order. onCreateView builds everything, from inflating the shared
 * chapter layout and showing the third and fourth rows to creating the coloured Spanned texts and
 * wiring the handlers. The handlers share audio_play, first passing any earlier player to
 * audioStopNotNull and then replacing it. Each completion listener blanks the caption and releases
 * the player, and audioStop stops playback from outside the handlers.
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

public class Chapter06_Talk01_Fragment extends CustomFragment {
    /**
     * Set from getActivity in onCreateView and used by each handler to create its player.
     */
    Context ctx;

    RelativeLayout talk3, talk4;

    Button PlayButton1, PlayButton2, PlayButton3, PlayButton4;

    TextView textview;

    /**
     * Holds at most one player; null means nothing is playing or the last clip has finished or
     * been stopped.
     */
    MediaPlayer audio_play;

    @Override
    public void audioStop() {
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
        // Both extra rows are made visible because this exchange uses four buttons.
        talk3.setVisibility(View.VISIBLE);
        talk4 = (RelativeLayout)view.findViewById(R.id.talk4);
        talk4.setVisibility(View.VISIBLE);

        // Only the item word is coloured; the fourth utterance has no tag and renders as plain
        // text.
        final Spanned strKor1 = Html.fromHtml("<FONT color=#00a2d5>우유 </FONT>있어요?");
        final Spanned strKor3 = Html.fromHtml("<FONT color=#00a2d5>우유 </FONT>하나 주세요.");
        final Spanned strKor4 = Html.fromHtml("네. 여기 있습니다.");
        final Spanned strEng1 = Html.fromHtml("Is there a <FONT color=#00a2d5>milk?</FONT>");
        final Spanned strEng3 = Html.fromHtml("Please give me one <FONT color=#00a2d5>milk.</FONT>");
        final Spanned strEng4 = Html.fromHtml("Alright. Here you go, sir.");

        PlayButton1 = (Button)view.findViewById(R.id.play1);
        PlayButton1.setText(strEng1);
        PlayButton2 = (Button)view.findViewById(R.id.play2);
        // The second utterance has no highlighted word, so it is set as a plain String.
        PlayButton2.setText("Yes. There is.");
        PlayButton3 = (Button)view.findViewById(R.id.play3);
        PlayButton3.setText(strEng3);
        PlayButton4 = (Button)view.findViewById(R.id.play4);
        PlayButton4.setText(strEng4);

        textview = (TextView)view.findViewById(R.id.TextView);

        PlayButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handles the old player before the field is replaced; a fast second tap thus
                // doesn't leave two clips playing.
                audioStopNotNull(audio_play);
                textview.setText(strKor1);

                // Each button creates a fresh player for its own clip, e.g. button one plays
                // c6_1_1 and button four c6_1_4.
                audio_play = MediaPlayer.create(ctx, R.raw.c6_1_1);
                audio_play.start();
                // Registered after start(), it clears the caption when the clip ends and drops the
                // player from the field.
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
                // The Korean caption for the second button is plain text, like its English label.
                textview.setText("네. 있습니다.");

                audio_play = MediaPlayer.create(ctx, R.raw.c6_1_2);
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

                audio_play = MediaPlayer.create(ctx, R.raw.c6_1_3);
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
                // The fourth caption is passed through fromHtml even though it has no markup.
                textview.setText(strKor4);

                audio_play = MediaPlayer.create(ctx, R.raw.c6_1_4);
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

        // All four handlers close over the view fields set above, so the view must be returned
        // only after they are wired.
        return view;
    }
}
