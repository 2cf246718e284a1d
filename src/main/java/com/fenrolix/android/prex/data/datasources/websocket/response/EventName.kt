/*
 * Enumerates websocket event channels, each with a full wire value and a short name.
 */
package com.fenrolix.android.prex.data.datasources.websocket.response

enum class EventName(
    val value: String,
    val shortName: String,
) {
    USER_ALERTS("private/alerts", "alerts"),
    NOTIFICATIONS("private/noti", "noti"),
    ADHOC_PUBLIC("adhoc/public", "adhoc-public"),
    ;
    companion object{
        /**
         * Matches only the full value, never shortName, and returns null for any unknown string.
         */
        fun fromValue(value: String): EventName? {
            return EventName.entries.find { it.value == value }
        }
    }
}
