// Stand-in for the Aliyun VOD player 3.x (com.aliyun.vodplayer.media): keeps the player's states and callbacks; draws and plays nothing.
package com.aliyun.vodplayer.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import com.alivc.player.AliyunErrorCode;

import java.io.File;

/**
 * prepareAsync answers with onPrepared; the first start after it with onFirstFrameStart. While
 * started the position moves with the clock up to the duration, where onCompletion comes. Every
 * callback comes on the main thread.
 */
public class AliyunVodPlayer implements IAliyunVodPlayer {
    /** Length given to every source: the stand-in reads no media. */
    public static final long DURATION = 5 * 60 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerState state = PlayerState.Idle;
    private long duration;
    /** Position when the clock last stopped or started. */
    private long basePosition;
    private long startedAt;
    /** Drops the answers of a prepare that a later prepare or release replaced. */
    private int generation;

    private OnPreparedListener onPreparedListener;
    private OnFirstFrameStartListener onFirstFrameStartListener;
    private OnErrorListener onErrorListener;
    private OnCompletionListener onCompletionListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnStoppedListener onStoppedListener;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            basePosition = duration;
            state = PlayerState.Completed;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        }
    };

    public AliyunVodPlayer(Context context) {
    }

    public void prepareAsync(AliyunLocalSource source) {
        String path = source.getSource() == null ? "" : source.getSource().replaceFirst("^file://", "");
        // Only absolute paths are checked for readability. URLs and relative paths always prepare
        // with the fixed length, where the real player would report an error for a bad or
        // unreachable source.
        if (path.startsWith("/") && !new File(path).canRead()) {
            stopClock();
            state = PlayerState.Idle;
            final int code = AliyunErrorCode.ALIVC_ERR_INVALID_INPUTFILE.getCode();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onErrorListener != null) {
                        onErrorListener.onError(code, 0, "cannot read " + path);
                    }
                }
            });
            return;
        }
        prepare();
    }

    public void prepareAsync(AliyunPlayAuth playAuth) {
        // The real player fetches the video for this vid and play auth over the network and can
        // report an error. Here every play-auth source prepares.
        prepare();
    }

    private void prepare() {
        stopClock();
        state = PlayerState.Idle;
        basePosition = 0;
        duration = DURATION;
        final int prepared = ++generation;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (prepared == generation) {
                    state = PlayerState.Prepared;
                    if (onPreparedListener != null) {
                        onPreparedListener.onPrepared();
                    }
                }
            }
        });
    }

    public void start() {
        if (state != PlayerState.Prepared && state != PlayerState.Paused) {
            return;
        }
        boolean firstFrame = state == PlayerState.Prepared;
        state = PlayerState.Started;
        runClock();
        if (firstFrame) {
            postFirstFrame();
        }
    }

    public void pause() {
        if (isPlaying()) {
            stopClock();
            state = PlayerState.Paused;
        }
    }

    public void resume() {
        if (state == PlayerState.Paused) {
            state = PlayerState.Started;
            runClock();
        }
    }

    /** Plays again from the start. */
    public void replay() {
        if (state == PlayerState.Idle) {
            return;
        }
        stopClock();
        basePosition = 0;
        state = PlayerState.Replay;
        runClock();
        postFirstFrame();
    }

    public void seekTo(int position) {
        if (state == PlayerState.Idle || state == PlayerState.Stopped) {
            return;
        }
        boolean playing = isPlaying();
        stopClock();
        basePosition = Math.max(0, Math.min(position, duration));
        if (state == PlayerState.Completed && basePosition < duration) {
            state = PlayerState.Paused;
        }
        if (playing) {
            runClock();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete();
                }
            }
        });
    }

    public void stop() {
        stopClock();
        basePosition = 0;
        state = PlayerState.Stopped;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onStoppedListener != null) {
                    onStoppedListener.onStopped();
                }
            }
        });
    }

    public void release() {
        stopClock();
        generation++;
        state = PlayerState.Idle;
    }

    public boolean isPlaying() {
        return state == PlayerState.Started || state == PlayerState.Replay;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    public long getDuration() {
        return state == PlayerState.Idle ? 0 : duration;
    }

    public long getCurrentPosition() {
        if (!isPlaying()) {
            return basePosition;
        }
        return Math.min(duration, basePosition + SystemClock.uptimeMillis() - startedAt);
    }

    public long getCurrentTime() {
        return getCurrentPosition();
    }

    /** All of the source counts as loaded once prepared. */
    public int getBufferingPosition() {
        return (int) getDuration();
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void surfaceChanged() {
    }

    public void setVideoScalingMode(VideoScalingMode mode) {
    }

    private void runClock() {
        startedAt = SystemClock.uptimeMillis();
        handler.removeCallbacks(completion);
        handler.postDelayed(completion, duration - basePosition);
    }

    private void stopClock() {
        basePosition = getCurrentPosition();
        handler.removeCallbacks(completion);
    }

    private void postFirstFrame() {
        final int started = generation;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started == generation && isPlaying() && onFirstFrameStartListener != null) {
                    onFirstFrameStartListener.onFirstFrameStart();
                }
            }
        });
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnFirstFrameStartListener(OnFirstFrameStartListener listener) {
        onFirstFrameStartListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnStoppedListner(OnStoppedListener listener) {
        onStoppedListener = listener;
    }

    /** The stand-in never loads, so this listener is never called. */
    public void setOnLoadingListener(OnLoadingListener listener) {
    }

    /** The stand-in never changes quality, so this listener is never called. */
    public void setOnChangeQualityListener(OnChangeQualityListener listener) {
    }
}
