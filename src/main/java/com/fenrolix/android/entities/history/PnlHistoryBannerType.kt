/*
 * Names the kinds of PnL history banner, including a Custom one.
 */
package com.fenrolix.android.entities.history

enum class PnlHistoryBannerType {
    PSwapPositionHistory,
    PSwapPnLHistory,
    SpotTradeHistory,
    SpotPnLHistory,
    Custom
}
