/*
 * Defines the price kinds a user can pick, each carrying a display title, a chart suffix and an
 * analytics tag.
 */
package com.fenrolix.android.entities.price

enum class PriceType(val title: String, val chartParam: String, val analyticsParam: String) {
    NONE(title = "None", chartParam = "", analyticsParam = ""),
    MID(title = "Current", chartParam = "", analyticsParam = "current"),
    MARK(title = "Mark", chartParam = ":MARK", analyticsParam = "mark"),
    ;

    companion object {
        /**
         * An unknown title such as "Last" falls back to NONE instead of throwing.
         */
        fun fromTitle(title: String): PriceType =
            entries.find { it.title == title } ?: NONE
        /**
         * Returns every kind except NONE.
         */
        fun validValues(): List<PriceType> {
            return entries.filter { it != NONE }
        }
    }
}
