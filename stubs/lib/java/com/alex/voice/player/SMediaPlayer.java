// Stand-in for SPlayer (com.alex.voice; not served by any registry here): the player handed to the listener.
package com.alex.voice.player;

import android.media.MediaPlayer;

public class SMediaPlayer extends MediaPlayer {
}
