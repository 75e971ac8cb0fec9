@file:JvmName("StringExtensionsKt")

package app.core

/**
 * Always returns an empty string.
 */
fun String.Companion.defaultText(): String = ""

/**
 * Null and empty count as blank, and other text is blank when trimming leaves nothing.
 */
fun String?.isBlankString(): Boolean = this == null || this.isEmpty() || this.trim() == ""

/** The same test, called as a plain function. */
@JvmName("isBlankText")
fun isBlankString(text: String?): Boolean = text.isBlankString()

/**
 * Never returns null, and blank input gives an empty string.
 */
fun String?.trimmedOrEmpty(): String = if (isBlankString()) "" else this!!.trim()
