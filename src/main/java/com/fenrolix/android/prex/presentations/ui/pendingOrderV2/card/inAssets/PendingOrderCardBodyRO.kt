/*
 * Groups the five row models shown in a pending-order card's body into one immutable value. Its
 * two ready-made instances are built from the matching empty or preview instance of each row type.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inAssets

import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.PendingOrderCardPriceRowRO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.PendingOrderCardTimeRowRO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.PendingOrderCardTpSlRatioRowRO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.PendingOrderCardTpSlRowRO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.ReduceOnlyIndicatorRO

data class PendingOrderCardBodyRO(
    val priceRowRO: PendingOrderCardPriceRowRO,
    val tpslRowRO: PendingOrderCardTpSlRowRO,
    val timeRowRO: PendingOrderCardTimeRowRO,
    val tpSlRatioRowRO: PendingOrderCardTpSlRatioRowRO,
    val reduceOnlyIndicatorRO: ReduceOnlyIndicatorRO,
) {
    companion object {
        /**
         * Blank body built only from each row's empty instance, usable as a placeholder before
         * real order data is mapped in.
         */
        val empty = PendingOrderCardBodyRO(
            PendingOrderCardPriceRowRO.empty,
            PendingOrderCardTpSlRowRO.empty,
            PendingOrderCardTimeRowRO.empty,
            PendingOrderCardTpSlRatioRowRO.empty,
            ReduceOnlyIndicatorRO.empty,
        )
        /**
         * Sample body for previews, built from each row's preview instance; internal keeps it
         * visible only within this module.
         */
        internal val preview = PendingOrderCardBodyRO(
            PendingOrderCardPriceRowRO.preview,
            PendingOrderCardTpSlRowRO.preview,
            PendingOrderCardTimeRowRO.preview,
            PendingOrderCardTpSlRatioRowRO.preview,
            ReduceOnlyIndicatorRO.preview,
        )
    }
}
