package com.pellenex.freelivetv.movies.helpers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** Turns a post's date into "5 minutes ago", "3 hours ago", "2 days ago" and the like. */
class TimeAgo {
    /**
     * Accepts ISO dates ("2021-08-10T12:30:00Z", with or without milliseconds or an offset),
     * "2021-08-10 12:30:00" and "2021-08-10", read as UTC when they name no zone. A date that
     * fits none of these comes back unchanged.
     */
    fun covertTimeToText(dataDate: String?): String? {
        if (dataDate.isNullOrBlank()) return dataDate
        val past = parse(dataDate.trim()) ?: return dataDate
        val diff = System.currentTimeMillis() - past
        // A date ahead of the device clock shows "just now".
        if (diff < 0) return "just now"
        val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
        val hours = TimeUnit.MILLISECONDS.toHours(diff)
        val days = TimeUnit.MILLISECONDS.toDays(diff)
        return when {
            seconds < 60 -> "just now"
            minutes < 60 -> plural(minutes, "minute")
            hours < 24 -> plural(hours, "hour")
            days < 7 -> plural(days, "day")
            // Counts truncate: 13 days gives 1 week, and 59 days gives 1 month.
            days < 30 -> plural(days / 7, "week")
            days < 365 -> plural(days / 30, "month")
            else -> plural(days / 365, "year")
        }
    }

    private fun plural(count: Long, unit: String) = "$count $unit${if (count == 1L) "" else "s"} ago"

    private fun parse(date: String): Long? {
        for (pattern in PATTERNS) {
            // A fresh formatter each time, since SimpleDateFormat is not thread-safe. UTC applies
            // only where the text names no zone.
            val format = SimpleDateFormat(pattern, Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
                isLenient = false
            }
            try {
                return format.parse(date)?.time
            } catch (e: ParseException) {
            }
        }
        return null
    }

    private companion object {
        /**
         * parse ignores trailing text, so longer patterns must come first. Placed earlier,
         * yyyy-MM-dd would read "2021-08-10 12:30:00" as midnight.
         */
        val PATTERNS = arrayOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"
        )
    }
}
