/*
 * Callbacks for banner and symbol clicks, plus a composable supplier of per-item actions.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.list

import androidx.compose.runtime.Composable

interface PositionCardListUserAction {
    fun onClickTradingPausedBannerLearnMore()
    fun onClickSymbol()
    @Composable fun itemUserAction(): PositionCardItemUserAction
}
