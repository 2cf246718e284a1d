/*
 * Models an order's side, with helpers to flip it, label it for analytics and parse it from text.
 */
package com.fenrolix.android.entities

@SuppressWarnings("EnumNaming")
enum class OrderSide {
    ORDER_SIDE_INVALID,
    ORDER_SIDE_BUY,
    ORDER_SIDE_SELL;

    /**
     * INVALID has no opposite, so it maps back to INVALID.
     */
    fun change(): OrderSide =
        when (this) {
            ORDER_SIDE_BUY -> ORDER_SIDE_SELL
            ORDER_SIDE_SELL -> ORDER_SIDE_BUY
            else -> ORDER_SIDE_INVALID
        }

    fun analytics(): String =
        when (this) {
            ORDER_SIDE_BUY -> "buy"
            ORDER_SIDE_SELL -> "sell"
            else -> "invalid"
        }

    companion object {
        /**
         * Matching ignores case, so "SELL" gives ORDER_SIDE_SELL, and analytics() labels parse
         * back; empty or unknown text gives INVALID.
         */
        fun fromString(value: String): OrderSide =
            when (value.lowercase()) {
                "buy" -> ORDER_SIDE_BUY
                "sell" -> ORDER_SIDE_SELL
                else -> ORDER_SIDE_INVALID
            }
    }
}
