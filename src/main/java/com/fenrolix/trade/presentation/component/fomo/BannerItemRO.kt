/*
 * Holds the display values for one rolling banner entry: avatar, nickname, PnL text, status and
 * side.
 */
package com.fenrolix.trade.presentation.component.fomo

import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.PositionDisplaySide

data class BannerItemRO(
    val icon : String,
    val nickname : String,
    val pnl : String,
    val pnlStatus : PnlStatus,
    val side : PositionDisplaySide,
)
