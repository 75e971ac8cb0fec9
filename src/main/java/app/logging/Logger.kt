package app.logging

import timber.log.Timber

/**
 * The app's logger. Every call goes to Timber, so the trees App plants (its handler, and the
 * crash-reporting tree that forwards to app.core.Log) decide where a message ends up.
 */
object Logger {
    val instance: Logger
        get() = this

    fun init(handler: Timber.Tree) = Timber.plant(handler)

    fun i(message: String) = Timber.i(message)

    fun info(message: String) = Timber.i(message)

    fun debug(message: String?) = Timber.d(message)

    fun error(message: String) = Timber.e(message)

    fun log(message: String) = Timber.d(message)

    fun log(throwable: Throwable) = Timber.e(throwable)
}
