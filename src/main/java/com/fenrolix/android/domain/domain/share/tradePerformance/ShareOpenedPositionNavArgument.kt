/*
 * Navigation argument for sharing one opened position, identified by symbol and slot and tagged
 * with the location the share began from; it implements Serializable directly.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceLocation
import java.io.Serializable

data class ShareOpenedPositionNavArgument(
    val from: ShareTradePerformanceLocation,
    val symbol: String,
    val slot: Int,
): Serializable, ShareTradePerformanceNavArgument {
    companion object {
        /**
         * Default with a blank symbol, slot -1 and the order form or asset position panel
         * location.
         */
        val empty = ShareOpenedPositionNavArgument(
            from = ShareTradePerformanceLocation.OrderFormOrAssetPositionPanel,
            symbol = "",
            slot = -1,
        )
    }
}
