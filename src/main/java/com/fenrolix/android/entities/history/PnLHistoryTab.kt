/*
 * Lists four PnL history tab choices, including an Empty option alongside Total.
 */
package com.fenrolix.android.entities.history

enum class PnLHistoryTab {
    Total,
    PSwap,
    Spot,
    Empty
}
