/*
 * Holds preformatted market cap and average change text, plus a status for the change.
 */
package com.fenrolix.trade.presentation.categoryDetail

import androidx.compose.runtime.Stable
import com.fenrolix.core.ext.PriceChangeStatus

@Stable
data class MarketCapInfoRO(
    val marketCap: String,
    val avgPriceChange: String,
    val avgPriceChangStatus: PriceChangeStatus,
)
