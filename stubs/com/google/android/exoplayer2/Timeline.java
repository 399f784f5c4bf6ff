// Stand-in for ExoPlayer 2.0/2.1 (com.google.android.exoplayer:exoplayer r2.0-r2.1; Maven Central has only 2.14+, which lacks the called classes): the windows of the media being played.
package com.google.android.exoplayer2;

public abstract class Timeline {

    public static final Timeline EMPTY = new Timeline() {
        @Override
        public int getWindowCount() {
            return 0;
        }

        @Override
        public Window getWindow(int windowIndex, Window window) {
            throw new IndexOutOfBoundsException();
        }
    };

    public abstract int getWindowCount();

    public abstract Window getWindow(int windowIndex, Window window);

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    /** One window of the timeline. */
    public static final class Window {
        public boolean isSeekable;
        public boolean isDynamic;
        public long defaultPositionUs;
        public long durationUs;

        public Window set(boolean isSeekable, boolean isDynamic, long defaultPositionUs, long durationUs) {
            this.isSeekable = isSeekable;
            this.isDynamic = isDynamic;
            this.defaultPositionUs = defaultPositionUs;
            this.durationUs = durationUs;
            return this;
        }
    }
}
