/*
 * Groups the render objects for the price, time, TpSl, TpSl ratio and reduce-only parts of a
 * pending-order card body into one data class. Its companion adds ready-made values: one blank
 * value and two preview values for composable previews.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inOrder

import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.PendingOrderCardPriceRowRO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.PendingOrderCardTimeRowRO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.PendingOrderCardTpSlRatioRowRO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.PendingOrderCardTpSlRowRO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.ReduceOnlyIndicatorRO

data class PendingOrderCardBodyRO(
    val priceRowRO: PendingOrderCardPriceRowRO,
    val timeRowRO: PendingOrderCardTimeRowRO,
    val tpslRowRO: PendingOrderCardTpSlRowRO,
    val tpSlRatioRowRO: PendingOrderCardTpSlRatioRowRO,
    val reduceOnlyIndicatorRO: ReduceOnlyIndicatorRO
) {
    companion object {
        /**
         * Built only from each row type's own empty value, so what counts as blank here follows
         * whatever those row types define.
         */
        val empty = PendingOrderCardBodyRO(
            priceRowRO = PendingOrderCardPriceRowRO.empty,
            timeRowRO = PendingOrderCardTimeRowRO.empty,
            tpslRowRO = PendingOrderCardTpSlRowRO.empty,
            tpSlRatioRowRO = PendingOrderCardTpSlRatioRowRO.empty,
            reduceOnlyIndicatorRO = ReduceOnlyIndicatorRO.empty,
        )

        /**
         * Internal, so only this module sees it. It draws every row from that row type's preview
         * value, calling copy() on the time row.
         */
        internal val preview = PendingOrderCardBodyRO(
            priceRowRO = PendingOrderCardPriceRowRO.preview,
            timeRowRO = PendingOrderCardTimeRowRO.preview.copy(),
            tpslRowRO = PendingOrderCardTpSlRowRO.preview,
            tpSlRatioRowRO = PendingOrderCardTpSlRatioRowRO.preview,
            reduceOnlyIndicatorRO = ReduceOnlyIndicatorRO.preview,
        )

        /**
         * Uses the same row preview values as preview. The only difference is that copy() is
         * applied to the price and TpSl rows instead of the time row.
         */
        internal val previewTime = PendingOrderCardBodyRO(
            priceRowRO = PendingOrderCardPriceRowRO.preview.copy(),
            timeRowRO = PendingOrderCardTimeRowRO.preview,
            tpslRowRO = PendingOrderCardTpSlRowRO.preview.copy(),
            tpSlRatioRowRO = PendingOrderCardTpSlRatioRowRO.preview,
            reduceOnlyIndicatorRO = ReduceOnlyIndicatorRO.preview,
        )
    }
}
