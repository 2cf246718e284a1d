/*
 * Carries a read-only map of InstrumentVO values in which each String key appears at most once.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.entities.instrument.InstrumentVO

internal data class ResponseSearchPublicInstrumentsAction(
    val instruments: Map<String, InstrumentVO>,
) : SearchAction()
