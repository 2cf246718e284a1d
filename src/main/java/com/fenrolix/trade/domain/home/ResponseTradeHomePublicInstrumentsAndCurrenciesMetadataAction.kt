/*
 * Delivers instrument and currency lookups together as one action, each keyed by a String.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.instrument.InstrumentVO

/**
 * Both maps are typed read-only, so this type exposes no way to change them.
 */
internal data class ResponseTradeHomePublicInstrumentsAndCurrenciesMetadataAction(
    val instruments: Map<String, InstrumentVO>,
    val currencies: Map<String, CurrencyVO>
) : TradeHomeAction()
