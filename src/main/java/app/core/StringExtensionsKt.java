package app.core;

import xc.g0_2;
import xc.l_2;

public abstract class StringExtensionsKt {
    /**
     * Always returns an empty string. The receiver only goes through l_2.g.
     */
    public static final String defaultText(g0_2 receiver) {
        l_2.g(receiver, "<this>");
        return "";
    }

    /**
     * Null and empty count as blank, and other text is blank when y0 leaves nothing.
     */
    public static final boolean isBlankString(String receiver) {
        return receiver == null || receiver.length() == 0 || l_2.b(pf.l_2.y0(receiver).toString(), "");
    }

    /**
     * Never returns null, and blank input gives an empty string.
     */
    public static final String trimmedOrEmpty(String receiver) {
        return (receiver != null && receiver.length() != 0 && !l_2.b(pf.l_2.y0(receiver).toString(), ""))
                ? pf.l_2.y0(receiver).toString()
                : "";
    }
}
