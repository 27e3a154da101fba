/*
 * Builds a four-line dialogue screen. Each button shows an English sentence; tapping it puts the
 * matching Korean sentence in one shared TextView and plays the matching raw audio clip. All four
 * listeners share the single MediaPlayer field audio_play: a click passes the current player to
 * audioStopNotNull, then creates, starts and watches a new one, whose completion handler blanks
 * the text and releases it. audioStop, the parent's hook, stops and releases whatever is still
 * playing. The Korean Spanned values are final because the anonymous listeners capture them.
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

public class Chapter02_Talk02_Fragment extends CustomFragment{
    RelativeLayout talk3;
    RelativeLayout talk4;
    Button PlayButton1;
    Button PlayButton2;
    Button PlayButton3;
    Button PlayButton4;
    TextView textview;
    /**
     * The one current player for this screen; it is null before the first click, after a clip
     * finishes and after audioStop.
     */
    MediaPlayer audio_play ;
    /**
     * Set in onCreateView and read by MediaPlayer.create in every click, so playback depends on
     * the view having been created first.
     */
    Context ctx;

    @Override
    public void audioStop() {
        // The null check lets audioStop run before any click or twice in a row; the second call
        // sees null and does nothing.
        if(audio_play!=null) {
            audio_play.stop();
            audio_play.release();
            // Clearing the field after release keeps later calls from touching a released player.
            audio_play = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ctx = getActivity();
        View view = inflater.inflate(R.layout.chapter_fragment,container,false);
        talk3 = (RelativeLayout)view.findViewById(R.id.talk3);
        // This dialogue shows both rows talk3 and talk4, whereas the two Chapter03 screens show
        // only talk3.
        talk3.setVisibility(View.VISIBLE);
        talk4 = (RelativeLayout)view.findViewById(R.id.talk4);
        talk4.setVisibility(View.VISIBLE);
        // Html.fromHtml turns the FONT tags into a colour span, so the keyword appears in #00a2d5
        // wherever the Spanned is shown.
        final Spanned strKor1 = Html.fromHtml("\uc624\ub298 <FONT color=#00a2d5>\ub0a0\uc528</FONT>\uac00 \uc5b4\ub54c\uc694?"); // 오늘 <FONT color=#00a2d5>날씨</FONT>가 어때요?
        final Spanned strKor3 = Html.fromHtml("\uc624\ub298\ub3c4 <FONT color=#00a2d5>\ub208</FONT>\uc774 \uc640\uc694?"); // 오늘도 <FONT color=#00a2d5>눈</FONT>이 와요?
        final Spanned strKor4 = Html.fromHtml("\uc544\ub2c8\uc694. <FONT color=#00a2d5>\ub208</FONT>\uc774 \uc548 \uc640\uc694."); // 아니요. <FONT color=#00a2d5>눈</FONT>이 안 와요.
        // The English versions are not final because only onCreateView uses them, to label the
        // buttons.
        Spanned strEng1 = Html.fromHtml("How is the <FONT color=#00a2d5>weather </FONT>today?");
        Spanned strEng3 = Html.fromHtml("Is it <FONT color=#00a2d5>snowing </FONT>today as well?");
        Spanned strEng4 = Html.fromHtml("No, it is not <FONT color=#00a2d5>snowing </FONT>today.");

        PlayButton1 = (Button)view.findViewById(R.id.play1);
        PlayButton1.setText(strEng1); // How is the weather today?
        PlayButton2 = (Button)view.findViewById(R.id.play2);
        // The second line has no highlighted word, so both its English and Korean text are plain
        // strings.
        PlayButton2.setText("It is cold.");
        PlayButton3 = (Button)view.findViewById(R.id.play3);
        PlayButton3.setText(strEng3); // Is it snowing today as well?
        PlayButton4 = (Button)view.findViewById(R.id.play4);
        PlayButton4.setText(strEng4); // No, it is not snowing today.
        textview = (TextView)view.findViewById(R.id.TextView);

        PlayButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old player is handed over first, and the field is then overwritten, so
                // tapping a new line mid-clip moves audio_play to the new clip.
                audioStopNotNull(audio_play);
                textview.setText(strKor1);

                // Clips c2_2_1 to c2_2_4 follow the button order, one per line of the dialogue.
                audio_play = MediaPlayer.create(ctx, R.raw.c2_2_1);
                audio_play.start();
                // The completion handler runs only when a clip ends on its own; it blanks the
                // Korean text so it stays visible only while its audio plays.
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        textview.setText("");
                        audio_play.release();
                        audio_play=null;
                    }
                });
            }
        });
        PlayButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                // A plain String works with setText just like the Spanned values used by the other
                // buttons.
                textview.setText("\ucd94\uc6cc\uc694."); // 추워요.

                audio_play = MediaPlayer.create(ctx, R.raw.c2_2_2);
                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        textview.setText("");
                        audio_play.release();
                        audio_play=null;
                    }
                });
            }
        });
        PlayButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                textview.setText(strKor3);

                audio_play = MediaPlayer.create(ctx, R.raw.c2_2_3);
                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        textview.setText("");
                        audio_play.release();
                        audio_play=null;
                    }
                });
            }
        });
        PlayButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioStopNotNull(audio_play);
                textview.setText(strKor4);

                audio_play = MediaPlayer.create(ctx, R.raw.c2_2_4);
                audio_play.start();
                audio_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        textview.setText("");
                        audio_play.release();
                        audio_play=null;
                    }
                });
            }
        });

        // The returned view owns all the buttons and listeners set up above.
        return view;
    }

}
