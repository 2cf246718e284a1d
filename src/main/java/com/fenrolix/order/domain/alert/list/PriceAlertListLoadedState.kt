/*
 * Holds symbol, instrument and alert list; all defaults give the empty state that
 * PriceAlertListInitializeAction produces.
 */
package com.fenrolix.order.domain.alert.list

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.order.entities.PriceAlertVO

internal data class PriceAlertListLoadedState(
    val symbol: String = "",
    val instrumentVO: InstrumentVO = InstrumentVO.empty(),
    val priceAlerts: List<PriceAlertVO> = listOf()
) : PriceAlertListState()
