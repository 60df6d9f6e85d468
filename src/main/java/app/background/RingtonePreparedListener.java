package app.background;

import android.media.MediaPlayer;

import com.obmetra.clock.time.countries.activities.RingActivity;

public final class RingtonePreparedListener implements MediaPlayer.OnPreparedListener {

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        int i = RingActivity.DEFAULT_INT;
        mediaPlayer.start();
    }
}
