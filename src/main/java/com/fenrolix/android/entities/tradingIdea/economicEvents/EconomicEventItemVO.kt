/*
 * Describes one economic event, with optional reported values and a default trade symbol.
 */
package com.fenrolix.android.entities.tradingIdea.economicEvents

import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import kotlinx.datetime.Instant

data class EconomicEventItemVO(
    val title: String,
    val content: String,
    val timestamp: String,
    val eventValues: EconomicEventValuesVO?,
    val defaultTradeSymbol: String,
) {
    /**
     * Parsed from timestamp via toInstantFromNano on first read, then cached for this instance.
     */
    val dateTimeInstant: Instant by lazy { timestamp.toInstantFromNano() }
}
