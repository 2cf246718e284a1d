/*
 * Pairs each close category with the string held in value.
 */
package com.fenrolix.android.prex.presentations.ui.close

enum class CloseCategory(val value: String) {
    ClosePosition("closePosition"),
    CancelOrder("cancelOrder")
}
