/*
 * Runs a four-line listening drill about going to the market: each button shows an English line,
 * and tapping it shows the Korean line in the caption TextView and plays the matching clip. The
 * four click handlers share the MediaPlayer field audio_play. Each handler passes the current
 * player to audioStopNotNull before creating a new one. A completion listener then clears the
 * caption, releases the player and nulls the field. The overridden audioStop stops and releases a
 * clip that is still loaded.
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

public class Chapter05_Talk01_Fragment extends CustomFragment {
    RelativeLayout talk3;
    RelativeLayout talk4;

    Button PlayButton1;
    Button PlayButton2;
    Button PlayButton3;
    Button PlayButton4;

    TextView textview;

    /**
     * The single player used by every button; it is null when no clip is loaded.
     */
    MediaPlayer audio_play;
    Context ctx;

    @Override
    public void audioStop() {
        // The null check covers the case where no button was tapped, or where the last clip
        // already finished and its listener released the player.
        if(audio_play != null) {
            audio_play.stop();
            audio_play.release();
            audio_play = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The Activity context is saved for MediaPlayer.create calls made later from the click
        // handlers.
        ctx=getActivity();

        View view = inflater.inflate(R.layout.chapter_fragment, container, false);

        // Both rows are set visible so all four lines of the shared layout appear.
        talk3 = (RelativeLayout)view.findViewById(R.id.talk3);
        talk3.setVisibility(View.VISIBLE);

        talk4 = (RelativeLayout)view.findViewById(R.id.talk4);
        talk4.setVisibility(View.VISIBLE);

        final Spanned strKor2 = Html.fromHtml("<FONT color=#00a2d5>시장</FONT>에 가요.");
        final Spanned strKor3 = Html.fromHtml("무엇을 사요?");
        final Spanned strKor4 = Html.fromHtml("<FONT color=#00a2d5>우유</FONT>를 사요.");
        final Spanned strEng2 = Html.fromHtml("I am going to <FONT color=#00a2d5>market.</FONT>");
        final Spanned strEng3 = Html.fromHtml("What are you buying?");
        final Spanned strEng4 = Html.fromHtml("I am buying <FONT color=#00a2d5>milk.</FONT>");

        // The first button gets its English text directly as a plain CharSequence, and the other
        // three get their Spanned lines.
        PlayButton1 = (Button)view.findViewById(R.id.play1);
        PlayButton1.setText("Where are you going, Mr. Yeong-Soo?");

        PlayButton2 = (Button)view.findViewById(R.id.play2);
        PlayButton2.setText(strEng2);

        PlayButton3 = (Button)view.findViewById(R.id.play3);
        PlayButton3.setText(strEng3);

        PlayButton4 = (Button)view.findViewById(R.id.play4);
        PlayButton4.setText(strEng4);

        textview = (TextView)view.findViewById(R.id.TextView);

        PlayButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Passes the old player on before the field is replaced, then shows the Korean
                // question as plain text and plays c5_1_1.
                audioStopNotNull(audio_play);
                textview.setText("영수 씨 어디가요?");
                audio_play = MediaPlayer.create(ctx, R.raw.c5_1_1);
                audio_play.start();
                // When playback ends, the caption is cleared and the player is released, and the
                // field goes back to null.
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
                audio_play = MediaPlayer.create(ctx, R.raw.c5_1_2);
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

        // Same steps for the third line: strKor3 goes to the caption and c5_1_3 plays. strKor3 has
        // no colored span, so it shows in the caption's default color.
        PlayButton3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                textview.setText(strKor3);
                audio_play = MediaPlayer.create(ctx, R.raw.c5_1_3);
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
                audio_play = MediaPlayer.create(ctx, R.raw.c5_1_4);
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
        // The view is returned with every button wired up. The handlers depend on the textview and
        // ctx fields assigned earlier in this method.
        return view;
    }



}
