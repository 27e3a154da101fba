/*
 * Runs a four-line listening drill about where a book is: each button shows an English line, and a
 * tap shows the Korean line in the caption TextView and plays its clip. One MediaPlayer field,
 * audio_play, is shared by the four handlers. Each tap passes the current player to
 * audioStopNotNull, then creates and starts a new one, then attaches a listener. On completion
 * that listener clears the caption, releases the player and nulls the field. The overridden
 * audioStop performs the same release, adding stop, for a clip still in progress.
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

public class Chapter04_Talk02_Fragment extends CustomFragment {
    RelativeLayout talk3;
    RelativeLayout talk4;

    Button PlayButton1;
    Button PlayButton2;
    Button PlayButton3;
    Button PlayButton4;

    TextView textview;

    /**
     * The player shared by all four buttons; null means nothing is loaded.
     */
    MediaPlayer audio_play;
    Context ctx;

    @Override
    public void audioStop() {
        // The guard skips everything when no clip is loaded, for example after a completion
        // listener has already released the player and nulled the field.
        if(audio_play != null) {
        audio_play.stop();
        audio_play.release();
        audio_play = null;}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept for MediaPlayer.create inside the click handlers, which run after onCreateView has
        // returned.
        ctx=getActivity();

        View view = inflater.inflate(R.layout.chapter_fragment, container, false);

        // Both extra rows of the shared layout are made visible, so this screen shows all four
        // lines.
        talk3 = (RelativeLayout)view.findViewById(R.id.talk3);
        talk3.setVisibility(View.VISIBLE);

        talk4 = (RelativeLayout)view.findViewById(R.id.talk4);
        talk4.setVisibility(View.VISIBLE);

        // The FONT tags become color spans, and a line may highlight more than one word: strKor4
        // and strEng4 each color two words.
        final Spanned strKor1 = Html.fromHtml("<FONT color=#00a2d5>책</FONT>이 어디에 있어요?");
        final Spanned strKor2 = Html.fromHtml("<FONT color=#00a2d5>책</FONT>이 학교에 있어요.");
        final Spanned strKor3 = Html.fromHtml("<FONT color=#00a2d5>책상 </FONT>위에 있어요?");
        final Spanned strKor4 = Html.fromHtml("아니요. <FONT color=#00a2d5>책상 </FONT>위에 없어요. <FONT color=#00a2d5>가방 </FONT>안에 있어요");

        final Spanned strEng1 = Html.fromHtml("Where is the <FONT color=#00a2d5>book?</FONT>");
        final Spanned strEng2 = Html.fromHtml("<FONT color=#00a2d5>Book </FONT>is in the school.");
        final Spanned strEng3 = Html.fromHtml("Is it on the <FONT color=#00a2d5>desk?</FONT>");
        final Spanned strEng4 = Html.fromHtml("No, it is not on <FONT color=#00a2d5>desk. </FONT>It is inside the <FONT color=#00a2d5>bag.</FONT>");

        // Each button carries the English text of one line, and the same-numbered handler shows
        // the Korean text: play4 shows strEng4, and a tap shows strKor4 and plays c4_2_4.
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
                // Called before the field is reassigned, so the previous player can still be
                // reached when a new tap interrupts it.
                audioStopNotNull(audio_play);
                textview.setText(strKor1);
                audio_play = MediaPlayer.create(ctx, R.raw.c4_2_1);
                audio_play.start();
                // The listener is attached after start. It acts on the field rather than on mp,
                // blanking the caption and releasing and nulling audio_play.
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
                // Same sequence as the first button: hand off the old player, show the caption,
                // create and start the c4_2_2 clip, then attach the reset listener.
                audioStopNotNull(audio_play);
                textview.setText(strKor2);
                audio_play = MediaPlayer.create(ctx, R.raw.c4_2_2);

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
                audio_play = MediaPlayer.create(ctx, R.raw.c4_2_3);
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
                audio_play = MediaPlayer.create(ctx, R.raw.c4_2_4);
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
        // The returned view already has its text set and all four handlers attached. The handlers
        // rely on the textview and ctx fields assigned above.
        return view;
    }



}
