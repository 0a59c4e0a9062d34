// Stand-in for media3 (not served here): ExoPlayer. It decodes nothing: it opens the media URI and "plays" it by moving its position on the main looper through DURATION_MS, reporting STATE_READY then STATE_ENDED; a blank or unreachable URI reports onPlayerError.
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExoPlayer implements Player {
    /** How long every media item plays here. */
    public static final long DURATION_MS = 2_000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private MediaItem mediaItem;
    private boolean playWhenReady;
    private boolean released;
    private boolean ended;
    /** Uptime at which playing started; 0 before. */
    private long startedAt;
    private float volume = 1f;

    private ExoPlayer() {
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public ExoPlayer build() {
            return new ExoPlayer();
        }
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public void prepare() {
        String uri = mediaItem == null ? "" : mediaItem.localConfiguration.uri.toString();
        new Thread(() -> {
            PlaybackException error = null;
            try (InputStream ignored = new URL(uri).openStream()) {
                // Reachable: nothing is read.
            } catch (Exception e) {
                error = new PlaybackException(e.toString(), e, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED);
            }
            PlaybackException failure = error;
            handler.post(() -> {
                if (released) return;
                if (failure != null) {
                    for (Listener l : listeners) l.onPlayerError(failure);
                    return;
                }
                if (playWhenReady) {
                    startedAt = SystemClock.uptimeMillis();
                    handler.postDelayed(this::end, DURATION_MS);
                }
                for (Listener l : listeners) l.onPlayerStateChanged(playWhenReady, STATE_READY);
            });
        }).start();
    }

    private void end() {
        ended = true;
        for (Listener l : listeners) l.onPlayerStateChanged(playWhenReady, STATE_ENDED);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        // This value is only read in prepare's posted callback, so setting true afterwards never
        // starts the position clock or STATE_ENDED here, and setting false never pauses. A real
        // ExoPlayer starts or pauses playback whenever this changes while ready.
        this.playWhenReady = playWhenReady;
    }

    @Override
    public long getDuration() {
        // Always DURATION_MS, even before prepare; a real ExoPlayer gives C.TIME_UNSET while the
        // duration is unknown.
        return DURATION_MS;
    }

    @Override
    public long getCurrentPosition() {
        if (ended) return DURATION_MS;
        return startedAt == 0 ? 0 : Math.min(DURATION_MS, SystemClock.uptimeMillis() - startedAt);
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
    }
}
