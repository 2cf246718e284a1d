/*
 * Actions for managing a position; analyticsTitle maps each one to a sentence-case title. Because
 * the when is exhaustive, a new entry does not compile until it gets a title.
 */
package com.fenrolix.analytics

enum class ManageType {
    TAKE_PROFIT, STOP_LOSS, ADD_POSITION_SIZE, FUNDS_INVESTED, ADJUST_LEVERAGE
    ;

    fun analyticsTitle() = when (this) {
        TAKE_PROFIT -> "Take Profit"
        STOP_LOSS -> "Stop Loss"
        ADD_POSITION_SIZE -> "Add position size"
        FUNDS_INVESTED -> "Funds invested"
        ADJUST_LEVERAGE -> "Adjust leverage"
    }
}
