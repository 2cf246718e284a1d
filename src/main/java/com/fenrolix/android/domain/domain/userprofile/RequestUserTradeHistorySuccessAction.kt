/*
 * Bundles one trade-history result as a UserProfileAction: a first-page flag, instruments keyed by
 * String, and a single TradingActivity.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.profile.TradeHistoryVO

data class RequestUserTradeHistorySuccessAction(
    val isFirstPage: Boolean,
    val instrumentMap: Map<String, InstrumentVO>,
    val tradingActivity: TradeHistoryVO.TradingActivity
): UserProfileAction()
