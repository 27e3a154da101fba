/*
 * Plays a three-line spoken dialogue: each button shows an English line with its key word
 * highlighted. A click passes any earlier player to the inherited audioStopNotNull, shows the
 * matching Korean line in a shared caption and starts that line's raw clip. All three listeners
 * and audioStop share one MediaPlayer field, and each completion listener clears the caption,
 * releases the player and nulls the field. onCreateView must run first, since it binds every view
 * and listener that the clicks rely on.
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
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h2b.hunminjeongemLite.R;

public class Chapter01_Talk02_Fragment extends CustomFragment{
    Context ctx;
    /**
     * Holds the player for the line now loaded, or null; each click replaces it and each
     * completion or audioStop call clears it.
     */
    MediaPlayer audio_play;

    Button PlayButton1, PlayButton2, PlayButton3, PlayButton4;
    ImageButton BackButton, StoryButton1, StoryButton2;
    RelativeLayout talk3, talk4;
    TextView TitleTextView, ChapterTextView, textview;

    @Override
    public void audioStop() {
        // The null check makes repeat calls harmless: after the first call the field is null and
        // nothing is stopped twice.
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

        // Only the third line row is made visible, matching the three lines wired below; the
        // fourth row keeps whatever visibility the shared layout gives it.
        talk3 = (RelativeLayout) view.findViewById(R.id.talk3);
        talk3.setVisibility(View.VISIBLE);

        textview = (TextView) view.findViewById(R.id.TextView);


        // Korean lines go to the caption and English lines to the buttons; fromHtml turns the FONT
        // color tags into colored spans and the br tag in the second English line into a line
        // break.
        final Spanned strKor1 = Html.fromHtml("영수 씨는 <FONT color=#00a2d5>학생</FONT>이에요?");
        final Spanned strKor2 = Html.fromHtml("네. 저는 <FONT color=#00a2d5>학생</FONT>이에요. 철수 씨는요?");
        final Spanned strKor3 = Html.fromHtml("저는 <FONT color=#00a2d5>의사</FONT>에요.");
        final Spanned strEng1 = Html.fromHtml("Are you a <FONT color=#00a2d5>student</FONT>, Mr. Yeong-Soo?");
        final Spanned strEng2 = Html.fromHtml("Yes, I am a <FONT color=#00a2d5>student.</FONT><br>What about you, Mr. Cheol-Soo?");
        final Spanned strEng3 = Html.fromHtml("I am a <FONT color=#00a2d5>doctor.");

        PlayButton1 = (Button) view.findViewById(R.id.play1);
        PlayButton1.setText(strEng1);
        PlayButton2 = (Button) view.findViewById(R.id.play2);
        PlayButton2.setText(strEng2);
        PlayButton3 = (Button) view.findViewById(R.id.play3);
        PlayButton3.setText(strEng3);

        PlayButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called before the field is reassigned, so the helper still gets the previous
                // player rather than the new one.
                audioStopNotNull(audio_play);
                // The caption is set before playback starts and stays until the completion
                // listener clears it.
                textview.setText(strKor1);
                audio_play = MediaPlayer.create(ctx, R.raw.c1_2_1);
                audio_play.start();
                // At the end of the clip the caption is blanked and the player released and
                // nulled, which leaves the field ready for the next click.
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
                textview.setText(strKor2);
                audio_play = MediaPlayer.create(ctx, R.raw.c1_2_2);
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
                audio_play = MediaPlayer.create(ctx, R.raw.c1_2_3);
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
       // Every listener captured the fields and final strings above, so this returned view is the
       // one they update.
       return view;

    }
}
