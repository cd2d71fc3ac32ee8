// A plain stand-in for ExoPlayer 2's C constants (ExoPlayer's old API is not served here).
package com.google.android.exoplayer2;

public final class C {

    /** A time or duration that is not known or not set. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    /** An index that is not set, e.g. the next window when there is none. */
    public static final int INDEX_UNSET = -1;

    private C() {
    }
}
