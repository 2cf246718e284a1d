/*
 * Carries symbol, alerts and instrument, which the reducer copies into the loaded state, or drops
 * while the state is still init.
 */
package com.fenrolix.order.domain.alert.list

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.order.entities.PriceAlertVO

internal data class ResponsePriceAlertListPublicDataMetaAction(
    val symbol: String,
    val priceAlerts: List<PriceAlertVO>,
    val instrumentVO: InstrumentVO,
) : PriceAlertListAction()
