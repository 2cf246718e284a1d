/*
 * Gives each position direction a display title, a lowercase analytics label and an order side,
 * and sorts free-form remote strings into LONG, SHORT or NONE.
 */
package com.fenrolix.android.entities

enum class PositionSide(private val title: String) {
    LONG(title = "Long"),
    SHORT(title = "Short"),
    NONE(title = "None"),
    ;

    fun getTitle(): String = title

    fun orderSide(): OrderSide = when (this) {
        LONG -> OrderSide.ORDER_SIDE_BUY
        SHORT -> OrderSide.ORDER_SIDE_SELL
        else -> OrderSide.ORDER_SIDE_INVALID
    }

    companion object {
        /**
         * Checks run in order, so "buy short" gives LONG; strings matching neither pair, including
         * an empty one, give NONE.
         */
        fun parseFromRemote(value: String): PositionSide = when {
            value.contains(other = "long", ignoreCase = true) ||
                value.contains(other = "buy", ignoreCase = true) -> LONG

            value.contains(other = "short", ignoreCase = true) ||
                value.contains(other = "sell", ignoreCase = true) -> SHORT

            else -> NONE
        }
    }

    fun analyticsTitle(): String {
        return title.lowercase()
    }
}
