package handlers

import timber.log.Timber

/** The Logger's handler: writes each message to the platform log, tagged with the calling class. */
object DefaultHandler : Timber.DebugTree()
