/*
 * Gives each take-profit, stop-loss or none page a display title and a lowercase logging value.
 */
package com.fenrolix.android.entities.tpsl

enum class TpSlPageCategory(val pageTitleText: String, val tpSlTypeLogging: String) {
    TAKE_PROFIT("Take Profit", "take_profit"), STOP_LOSS("Stop Loss", "stop_loss"), NONE("None", "none")
}
