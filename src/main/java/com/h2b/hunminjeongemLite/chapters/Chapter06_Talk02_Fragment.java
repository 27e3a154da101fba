/*
 * Runs a four-step Korean dialogue about buying apples and oranges: each button shows an English
 * sentence and, when tapped, captions the matching Korean sentence in the shared TextView and
 * plays one of clips c6_2_1 to c6_2_4. onCreateView inflates the common chapter layout, makes the
 * third and fourth rows visible, builds coloured Spanned texts and wires the handlers. Every
 * handler reuses the one audio_play field, handing the old player to audioStopNotNull before
 * creating the next, and each completion listener clears the caption and releases its player.
 * audioStop lets playback be cut short from outside the handlers.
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

public class Chapter06_Talk02_Fragment extends CustomFragment {
    /**
     * Taken from getActivity when the view is created, then used as the context for every
     * MediaPlayer.create call.
     */
    Context ctx;

    RelativeLayout talk3, talk4;

    Button PlayButton1, PlayButton2, PlayButton3, PlayButton4;

    TextView textview;

    /**
     * Single shared player; only the newest clip is ever referenced here, and null means idle.
     */
    MediaPlayer audio_play;

    @Override
    public void audioStop() {
        // The null guard lets this be called when nothing is playing, and the reset after release
        // prevents a second release.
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
        // Rows three and four are shown so all four buttons of this dialogue appear.
        talk3.setVisibility(View.VISIBLE);
        talk4 = (RelativeLayout)view.findViewById(R.id.talk4);
        talk4.setVisibility(View.VISIBLE);

        // Two words per sentence are coloured, the fruit names, by separate FONT tags; the values
        // are final for capture by the handlers.
        final Spanned strKor2 = Html.fromHtml("<FONT color=#00a2d5>사과</FONT>하고 <FONT color=#00a2d5>오렌지 </FONT>있어요?");
        final Spanned strKor4 = Html.fromHtml("<FONT color=#00a2d5>사과 </FONT>세 개하고 <FONT color=#00a2d5>오렌지 </FONT>두 개 주세요.");
        final Spanned strEng2 = Html.fromHtml("Do you have <FONT color=#00a2d5>apple </FONT>and <FONT color=#00a2d5>orange?</FONT>");
        final Spanned strEng4 = Html.fromHtml("3 <FONT color=#00a2d5>apples </FONT>and 2 <FONT color=#00a2d5>oranges </FONT>please.");

        PlayButton1 = (Button)view.findViewById(R.id.play1);
        PlayButton1.setText("What can I do for you?");
        PlayButton2 = (Button)view.findViewById(R.id.play2);
        PlayButton2.setText(strEng2);
        PlayButton3 = (Button)view.findViewById(R.id.play3);
        // The embedded newline splits this longer reply over two lines on the button.
        PlayButton3.setText("Yes, we have both of them.\nHow many would you like?");
        PlayButton4 = (Button)view.findViewById(R.id.play4);
        PlayButton4.setText(strEng4);

        // One caption view serves all four buttons; each tap replaces its text.
        textview = (TextView)view.findViewById(R.id.TextView);

        PlayButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called before the field is reassigned so a clip still playing is dealt with
                // instead of being orphaned.
                audioStopNotNull(audio_play);
                textview.setText("무엇을 드릴까요?");

                // Button one plays c6_2_1; buttons two to four map to c6_2_2 to c6_2_4 in order.
                audio_play = MediaPlayer.create(ctx, R.raw.c6_2_1);
                audio_play.start();
                // On completion the caption is blanked and the field's player released and nulled,
                // so audioStop will skip it.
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
                textview.setText(strKor2);

                audio_play = MediaPlayer.create(ctx, R.raw.c6_2_2);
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
                // Plain Korean caption, as the matching English label has no highlighted words.
                textview.setText("네. 둘 다 있습니다. 몇 개 드릴까요?");

                audio_play = MediaPlayer.create(ctx, R.raw.c6_2_3);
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
                // The Korean caption highlights both fruit names, matching the coloured English
                // label.
                textview.setText(strKor4);

                audio_play = MediaPlayer.create(ctx, R.raw.c6_2_4);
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

        // Listeners are already attached, so the view is ready to use once returned.
        return view;
    }
}
