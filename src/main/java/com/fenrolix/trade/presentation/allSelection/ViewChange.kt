/*
 * Defines the change messages for the all-selection screen, each a data class with one value: a
 * top-movers time frame, a product type, a whole PSwap or spot map keyed by String, or a scrolling
 * flag.
 */
package com.fenrolix.trade.presentation.allSelection

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.trade.PriceChangeTimeFrame

object ViewChange {
    data class SetSelectedTimeFrameInTopMovers(val timeFrame: PriceChangeTimeFrame)
    data class SetProductType(val productType: ProductType)
    /**
     * Carries the entire map, not a single entry, so equality between two messages depends on the
     * map's own equals.
     */
    data class ChangePSwapMap(val pSwapMap: PrexMutableMap<String, PSwapVO>)
    data class ChangeSpotMap(val spotMap: PrexMutableMap<String, SpotVO>)
    data class ChangeScrolling(val isScrolling: Boolean)
}
