package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.core.helpers.tti.TTIPage
import com.fenrolix.core.logger.LogVariables
import com.fenrolix.trade.presentation.home.TradeHomeRO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class TradeHomeTtiTracker(
    private val flow: Flow<TradeHomeRO>,
    private val model: TradeHomeViewModel,
) {
    // Waits for the first state without the placeholder, then ends the trade TTI measurement.
    suspend fun track() {
        // first suspends until a state without the placeholder arrives; if the flow completes
        // without one, it throws and TTI never ends.
        flow.first { it.showPlaceHolder.not() }
        model.ttiHelper.endTTITracking(TTIPage.TRADE)
        LogVariables.isMarketLoadingFinished = true
    }
}
