/*
 * Runs a four-line listening drill: each button shows an English sentence, and tapping it shows
 * the matching Korean sentence in the shared caption TextView and plays that line's audio clip.
 * All four click handlers share one MediaPlayer field, audio_play. Each tap first hands the
 * current player to audioStopNotNull and then creates a new one. When a clip ends, its completion
 * listener blanks the caption, releases the player and nulls the field. audioStop overrides the
 * parent hook to stop and release whatever is still loaded.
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

public class Chapter04_Talk01_Fragment extends CustomFragment {
    RelativeLayout talk3;
    RelativeLayout talk4;

    Button PlayButton1;
    Button PlayButton2;
    Button PlayButton3;
    Button PlayButton4;

    TextView textview;

    /**
     * The one player shared by every button; it is null whenever no clip is loaded, which is the
     * state that audioStop and each completion listener restore.
     */
    MediaPlayer audio_play;
    Context ctx;

    @Override
    public void audioStop() {
        // The null check lets audioStop be called repeatedly, or after a clip has finished and
        // cleared the field. release frees the player, so the field is nulled to keep the released
        // object from being reused.
        if(audio_play != null) {
            audio_play.stop();
            audio_play.release();
            audio_play = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Stored so the click handlers can pass it to MediaPlayer.create later. The fragment's
        // Activity is available while onCreateView runs.
        ctx=getActivity();

        View view = inflater.inflate(R.layout.chapter_fragment, container, false);

        // Both rows are forced visible here, whatever their default is in the shared
        // chapter_fragment layout.
        talk3 = (RelativeLayout)view.findViewById(R.id.talk3);
        talk3.setVisibility(View.VISIBLE);

        talk4 = (RelativeLayout)view.findViewById(R.id.talk4);
        talk4.setVisibility(View.VISIBLE);

        // Html.fromHtml turns the FONT tags into color spans, so the key word shows in #00a2d5.
        // The strings are final so the anonymous listeners below can capture them.
        final Spanned strKor1 = Html.fromHtml("<FONT color=#00a2d5>책상</FONT>이 있어요?");
        final Spanned strKor2 = Html.fromHtml("네. <FONT color=#00a2d5>책상</FONT>이 있어요.");
        final Spanned strKor3 = Html.fromHtml("<FONT color=#00a2d5>의자</FONT>가 있어요?");
        final Spanned strKor4 = Html.fromHtml("네. <FONT color=#00a2d5>의자</FONT>가 있어요.");

        final Spanned strEng1 = Html.fromHtml("Is there a <FONT color=#00a2d5>desk?</FONT>");
        final Spanned strEng2 = Html.fromHtml("Yes, there is a <FONT color=#00a2d5>desk.</FONT>");
        final Spanned strEng3 = Html.fromHtml("Is there a <FONT color=#00a2d5>chair?</FONT>");
        final Spanned strEng4 = Html.fromHtml("Yes, there is a <FONT color=#00a2d5>chair.</FONT>");

        // Each button and its handler share an index: play1 shows strEng1, and its tap puts
        // strKor1 in the caption and plays c4_1_1.
        PlayButton1 = (Button)view.findViewById(R.id.play1);
        PlayButton1.setText(strEng1);

        PlayButton2 = (Button)view.findViewById(R.id.play2);
        PlayButton2.setText(strEng2);

        PlayButton3 = (Button)view.findViewById(R.id.play3);
        PlayButton3.setText(strEng3);

        PlayButton4 = (Button)view.findViewById(R.id.play4);
        PlayButton4.setText(strEng4);


        textview = (TextView)view.findViewById(R.id.TextView);

        PlayButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Runs before audio_play is overwritten, so an earlier clip is passed on rather
                // than dropped while still referenced.
                audioStopNotNull(audio_play);
                textview.setText(strKor1);
                audio_play = MediaPlayer.create(ctx, R.raw.c4_1_1);
                audio_play.start();
                // On completion the screen is reset: the caption is cleared, the player is
                // released and the field is set to null.
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                    public void onCompletion(MediaPlayer mp){
                        textview.setText("");
                        audio_play.release();
                        audio_play = null;
                    }
                });
            }
        });

        PlayButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                audioStopNotNull(audio_play);

                textview.setText(strKor2);
                audio_play = MediaPlayer.create(ctx, R.raw.c4_1_2);

                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                    public void onCompletion(MediaPlayer mp){
                        textview.setText("");

                        audio_play.release();
                        audio_play = null;

                    }
                });
            }
        });

        PlayButton3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                textview.setText(strKor3);
                audio_play = MediaPlayer.create(ctx, R.raw.c4_1_3);
                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                    public void onCompletion(MediaPlayer mp){
                        textview.setText("");
                        audio_play.release();
                        audio_play = null;

                    }
                });
            }
        });

        PlayButton4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                textview.setText(strKor4);
                audio_play = MediaPlayer.create(ctx, R.raw.c4_1_4);
                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                    public void onCompletion(MediaPlayer mp){
                        textview.setText("");
                        audio_play.release();
                        audio_play = null;
                    }
                });

            }
        });
        // The handlers read the textview and ctx fields set above, so those assignments must
        // happen before the view is returned and can receive clicks.
        return view;
    }



}
