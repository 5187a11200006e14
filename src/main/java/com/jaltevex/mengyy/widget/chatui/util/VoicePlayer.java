package com.jaltevex.mengyy.widget.chatui.util;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one voice message at a time: starting a clip stops the one playing (whose listener is not
 * called; the caller resets its view itself). The completion listener runs when the clip ends or
 * fails to play.
 */
public class VoicePlayer {

    private static MediaPlayer player;

    public static void play(String path, final MediaPlayer.OnCompletionListener listener) {
        stop();
        final MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        // With no error listener, MediaPlayer reports a failed clip as completed.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (player == mp) {
                    player = null;
                }
                mp.release();
                listener.onCompletion(mp);
            }
        });
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            player = null;
            mediaPlayer.release();
            listener.onCompletion(mediaPlayer);
        }
    }

    private static void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
