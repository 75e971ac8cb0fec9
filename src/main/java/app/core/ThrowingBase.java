package app.core;

import kotlin.properties.ReadWriteProperty;

/**
 * Abstract base for ReadWriteProperty implementations; it holds no state of its own.
 */
public abstract class ThrowingBase implements ReadWriteProperty {
    // Always fails with a NullPointerException.
    public static final void setValue(ThrowingBase receiver, Object value) {
        throw null;
    }
}
