package com.briroza.share.app.utils

import android.text.format.DateUtils
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The server's timestamps: ISO-8601 with an offset or Z, or a plain "yyyy-MM-dd HH:mm:ss" taken
 * as UTC. Null when the text is neither.
 */
private fun parseServerTime(value: String): Instant? =
    runCatching { OffsetDateTime.parse(value).toInstant() }.getOrNull()
        ?: runCatching { LocalDateTime.parse(value.trim().replace(' ', 'T')).toInstant(ZoneOffset.UTC) }.getOrNull()

/** The device-local day of a server timestamp. */
fun toLocalDate(value: String): LocalDate? =
    parseServerTime(value)?.atZone(ZoneId.systemDefault())?.toLocalDate()

/** Day label above a group of chat messages: "Today", "Yesterday" or e.g. "Mar 05, 2025". */
fun LocalDate.toChatHeader(): String {
    val today = LocalDate.now()
    return when (this) {
        today -> "Today"
        today.minusDays(1) -> "Yesterday"
        else -> format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH))
    }
}

/** Local time of a message, e.g. "09:41 AM"; the raw text when it can't be read. */
fun String.toShortTime(): String =
    parseServerTime(this)?.atZone(ZoneId.systemDefault())
        ?.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)) ?: this

/** Time relative to now, e.g. "5 minutes ago"; the raw text when it can't be read. */
fun String.toRelativeDateTime(): CharSequence {
    val time = parseServerTime(this)?.toEpochMilli() ?: return this
    return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
}
