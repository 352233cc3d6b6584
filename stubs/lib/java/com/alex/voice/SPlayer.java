// Stand-in for SPlayer (com.alex.voice; not served by any registry here): one shared voice player over
// android.media.MediaPlayer that prepares a URL or path asynchronously and reports through PlayerListener.
package com.alex.voice;

import android.content.Context;
import android.net.Uri;

import com.alex.voice.listener.PlayerListener;
import com.alex.voice.player.SMediaPlayer;

import java.io.IOException;

/**
 * Each playByUrl call resets and reuses the SMediaPlayer this object holds, or makes one after
 * release, and replaces its listeners. The prepared flag is set by the prepared callback and
 * cleared on reset, error or release; it keeps isPlaying and stop off an unprepared player.
 */
public class SPlayer {
    private static Context context;
    private static SPlayer instance;

    private SMediaPlayer player;
    /** True from prepared until reset or release, the states where stop() is allowed. */
    private boolean prepared;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static synchronized SPlayer instance() {
        if (instance == null) instance = new SPlayer();
        return instance;
    }

    public void playByUrl(String url, final PlayerListener listener) {
        if (player == null) {
            player = new SMediaPlayer();
        } else {
            player.reset();
        }
        prepared = false;
        final SMediaPlayer mp = player;
        mp.setOnPreparedListener(p -> {
            prepared = true;
            listener.LoadSuccess(mp);
        });
        mp.setOnBufferingUpdateListener((p, percent) -> listener.Loading(mp, percent));
        mp.setOnCompletionListener(p -> listener.onCompletion(mp));
        mp.setOnErrorListener((p, what, extra) -> {
            mp.reset();
            prepared = false;
            listener.onError(new IOException("MediaPlayer error " + what + "/" + extra + " for " + url));
            return true;
        });
        try {
            if (context != null) mp.setDataSource(context, Uri.parse(url));
            else mp.setDataSource(url);
            mp.prepareAsync();
        } catch (IOException | RuntimeException e) {
            mp.reset();
            listener.onError(e);
        }
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public void stop() {
        if (player != null && prepared) player.stop();
    }

    public void reset() {
        if (player != null) player.reset();
        prepared = false;
    }

    public void release() {
        if (player != null) player.release();
        player = null;
        prepared = false;
    }
}
