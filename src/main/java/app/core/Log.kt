/*
 * Companion functions accept logging calls and discard them, since every body is empty.
 */
package app.core

abstract class Log {
    // No-op logging hooks
    companion object logger {
        fun log(priority: Int, tag: String?, message: String?) {}

        fun logError(throwable: Throwable?) {}

        fun logException(throwable: Throwable?) {}
    }
}
