/*
 * Shows a two-person dialogue as a column of buttons inside the shared chapter layout, with each
 * button labelled by an English line. onCreateView inflates the layout, reveals the talk3 block
 * and the extra buttons, converts every line from inline HTML to styled text, and wires six click
 * handlers. A click puts the Korean form of that line into the caption TextView and plays its raw
 * audio clip. All handlers share one MediaPlayer field. Each click stops and releases whatever was
 * playing before it creates a new player, the completion callback clears the caption and releases
 * the player, and audioStop lets the fragment's owner halt playback at any time.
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

/**
 * Extends CustomFragment to inherit audioStopNotNull, which every click handler calls, and to
 * override its empty audioStop hook.
 */
public class Chapter22_Talk01_Fragment extends CustomFragment {

    /**
     * Activity captured in onCreateView; MediaPlayer.create in the handlers needs it, so it must
     * be set before any button can be clicked.
     */
    Context ctx;
    /**
     * talk3 is the dialogue block this fragment switches on in the inflated layout.
     */
    RelativeLayout talk3, talk4;
    /**
     * One button per spoken line; the _2 and _3 buttons are explicitly made visible below, the
     * others are used as the layout leaves them.
     */
    Button PlayButton1, PlayButton2, PlayButton2_2, PlayButton2_3, PlayButton3, PlayButton3_2;
    TextView textview;
    /**
     * The one player shared by all six handlers and audioStop; it is null whenever nothing is
     * loaded, and the only release that does not null it is the pre-start stop in each handler,
     * where the field is reassigned right after.
     */
    MediaPlayer audio_play;
    
    @Override
    public void audioStop() {
        // Null check makes the call a no-op when idle; nulling the field afterwards keeps a later
        // call or click from stopping a player that is already released.
        if(audio_play != null) {
            audio_play.stop();
            audio_play.release();
            audio_play = null;
        }
    }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
        ctx = getActivity();
        View view = inflater.inflate(R.layout.chapter_fragment, container, false);

        talk3 = (RelativeLayout)view.findViewById(R.id.talk3);
        talk3.setVisibility(View.VISIBLE);

        // Html.fromHtml turns each FONT tag into a colour span, so the tagged keywords render in
        // the given hex colour; the results are final so the anonymous listeners below can capture
        // them.
        final Spanned strKor1 = Html.fromHtml("영수 씨는 왜 <FONT color=#00a2d5>한국어</FONT>를 배워요?");        
        final Spanned strKor2 = Html.fromHtml("저는 <FONT color=#00a2d5>한국 문화</FONT>에 관심이 있어서 <FONT color=#00a2d5>한국어</FONT>를 배워요.");
        final Spanned strKor2_2 = Html.fromHtml("<FONT color=#00a2d5>한국 영화</FONT>와 <FONT color=#00a2d5>드라마</FONT>가 아주 재미있어요.");
        final Spanned strKor2_3 = Html.fromHtml("철수 씨는 뭐 때문에 <FONT color=#00a2d5>한국어</FONT>를 배워요?");
        final Spanned strKor3 = Html.fromHtml("저는 <FONT color=#00a2d5>한국</FONT>에서 공부하고 싶어요.");
        final Spanned strKor3_2 = Html.fromHtml("<FONT color=#00a2d5>한국</FONT>으로 <FONT color=#00a2d5>유학</FONT>을 가기 위해 <FONT color=#00a2d5>한국어</FONT>를 공부해요.");
        final Spanned strEng1 = Html.fromHtml("Why do you study <FONT color=#00a2d5>Korean, </FONT>Mr. Yeong-Soo?");
        final Spanned strEng2 = Html.fromHtml("I am learning <FONT color=#00a2d5>Korean </FONT>I am quite interested in <FONT color=#00a2d5>Korean culture.</FONT>");
        final Spanned strEng2_2 = Html.fromHtml("<FONT color=#00a2d5>Korean movies </FONT>and <FONT color=#00a2d5>drama </FONT>are also fun.");
        final Spanned strEng2_3 = Html.fromHtml("Why do you study <FONT color=#00a2d5>Korean, </FONT>Mr. Cheol-Soo?");
        final Spanned strEng3 = Html.fromHtml("I want to study in <FONT color=#00a2d5>Korea.</FONT>");
        final Spanned strEng3_2 = Html.fromHtml("I study <FONT color=#00a2d5>Korean </FONT>to study <FONT color=#00a2d5>abroad in Korea.</FONT>");

        // Buttons carry the English sentence, while the matching Korean one appears in textview
        // only after a click.
        PlayButton1 = (Button)view.findViewById(R.id.play1);
        PlayButton1.setText(strEng1);
        PlayButton2 = (Button)view.findViewById(R.id.play2);
        PlayButton2.setText(strEng2);
        PlayButton2_2 = (Button)view.findViewById(R.id.play2_2);

        PlayButton2_2.setVisibility(View.VISIBLE);
        PlayButton2_2.setText(strEng2_2);
        PlayButton2_3 = (Button)view.findViewById(R.id.play2_3);
        PlayButton2_3.setVisibility(View.VISIBLE);
        PlayButton2_3.setText(strEng2_3);
        PlayButton3 = (Button)view.findViewById(R.id.play3);
        PlayButton3.setText(strEng3);
        PlayButton3_2 = (Button)view.findViewById(R.id.play3_2);

        PlayButton3_2.setVisibility(View.VISIBLE);
        PlayButton3_2.setText(strEng3_2);
        textview = (TextView) view.findViewById(R.id.TextView);
        
        PlayButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            	// Stops and releases the previous clip if one is loaded; this helper does not
            	// clear the field, which keeps pointing at the released player until
            	// MediaPlayer.create below overwrites it.
            	audioStopNotNull(audio_play);
                textview.setText(strKor1);
                // MediaPlayer.create returns an already prepared player, so start can follow
                // directly without a prepare call.
                audio_play = MediaPlayer.create(ctx, R.raw.c22_1_1);
                audio_play.start();
                // Registered after start; when a clip runs to its end, the callback clears the
                // caption and frees the player.
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                    	textview.setText("");
                        audio_play.release();
                        // Nulling after release marks the fragment idle, so audioStop and the next
                        // click's audioStopNotNull skip this player.
                        audio_play = null;
                    }
                });
            }
        });
        // Same stop, caption, play and clear sequence as PlayButton1, with its own Korean line and
        // clip.
        PlayButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            	audioStopNotNull(audio_play);
                textview.setText(strKor2);
                audio_play = MediaPlayer.create(ctx, R.raw.c22_1_2_1);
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
        PlayButton2_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            	audioStopNotNull(audio_play);
                textview.setText(strKor2_2);
                audio_play = MediaPlayer.create(ctx, R.raw.c22_1_2_2);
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
       // Third line of the second speaker, paired with clip c22_1_2_3.
       PlayButton2_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            	audioStopNotNull(audio_play);
                textview.setText(strKor2_3);
                audio_play = MediaPlayer.create(ctx, R.raw.c22_1_2_3);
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
            public void onClick(View view) {

            	audioStopNotNull(audio_play);
                textview.setText(strKor3);
                audio_play = MediaPlayer.create(ctx, R.raw.c22_1_3_1);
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
        // Last line of the dialogue; same sequence, using clip c22_1_3_2.
        PlayButton3_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            	audioStopNotNull(audio_play);
                textview.setText(strKor3_2);
                audio_play = MediaPlayer.create(ctx, R.raw.c22_1_3_2);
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

        return view;
    }

}
