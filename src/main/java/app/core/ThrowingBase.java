package app.core;

import zc.d_2;

/**
 * Abstract base for d_2 implementations; it holds no state of its own.
 */
public abstract class ThrowingBase implements d_2 {
    // Always fails with a NullPointerException.
    public static final void fail(ThrowingBase receiver, Object value) {
        throw null;
    }
}
