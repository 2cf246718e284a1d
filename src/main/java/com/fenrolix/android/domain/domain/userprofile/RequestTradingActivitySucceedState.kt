/*
 * State carrying loaded trading activity, an `InstrumentVO` map keyed by String, and a flag for
 * whether this is the first page.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.profile.TradeHistoryVO

data class RequestTradingActivitySucceedState(
    val isFirstPage: Boolean,
    val instrumentMap: Map<String, InstrumentVO>,
    val tradingActivity: TradeHistoryVO.TradingActivity,
) : UserProfileState()
