/*
 * Holds a symbol, a percentage difference and a side, and its companion lists those three names as
 * its identifiers.
 */
package com.fenrolix.android.entities.pushParams.topMover

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class TopMoverAlertParamsVO(
    val symbol: String,
    val percentageDiff: PrexNumber,
    val side: TopMoverAlertParamsSide,
) {
    companion object: PushParamsIdentifiers {
        /**
         * The entries mirror the constructor property names, one for one.
         */
        override val identifiers = listOf("symbol", "percentageDiff", "side")
    }
}
