package pl.lanvovio.dietandtraining.core.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.ui.TimeBar;

public class SimpleTimeBar extends ProgressBar implements TimeBar {
    /**
     * Stored as float so that position / duration is not truncated to zero by integer division.
     */
    private float duration;
    private float position;

    public SimpleTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Scrubbing is not supported, so listeners are ignored.
    @Override
    public void addListener(OnScrubListener listener) {

    }

    @Override
    public void removeListener(OnScrubListener listener) {

    }

    public void setKeyTimeIncrement(long time) {

    }

    public void setKeyCountIncrement(int count) {

    }

    @Override
    public void setPosition(long position) {
        this.position = position;
        updateProgress();
    }

    @Override
    public void setBufferedPosition(long bufferedPosition) {

    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
        updateProgress();
    }

    @Override
    public void setAdGroupTimesMs(long[] adGroupTimesMs, boolean[] playedAdGroups, int adGroupCount) {

    }

    @Override
    public long getPreferredUpdateDelay() {
        return 0;
    }

    private void updateProgress() {
        // A duration of zero or below, or a negative position, leaves the bar as it was, which also
        // avoids dividing by zero. For
        // example, position 30000 and duration 120000 give progress 25 out of the default maximum
        // of 100.
        if (duration > 0 && position >= 0) {
            int progress = (int) (position / duration * 100);
            setProgress(progress, true);
        }
    }
}
