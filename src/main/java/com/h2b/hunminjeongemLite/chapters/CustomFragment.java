package com.h2b.hunminjeongemLite.chapters;

import android.app.Fragment;
import android.media.MediaPlayer;

public class CustomFragment extends Fragment{
    // Overridden by subclasses to stop their own playback
    public void audioStop(){}

    /**
     * Stops and releases the given player; the caller must clear its own field.
     */
    public void audioStopNotNull(MediaPlayer audio_play){
        if(audio_play != null) {
            audio_play.stop();
            audio_play.release();
        }
    }
}
