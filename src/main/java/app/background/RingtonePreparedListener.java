/*
 * Starts playback as soon as the MediaPlayer reports that it has finished preparing.
 */
package app.background;

import android.media.MediaPlayer;

public final class RingtonePreparedListener implements MediaPlayer.OnPreparedListener {

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
