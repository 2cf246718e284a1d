/*
 * Turns one pending order into the body of its card and draws that body. An extension on
 * PendingOrderItemVO collects each row's render object into one body object, and
 * pendingOrderBodyUserAction gathers the handlers for the two TpSl rows from the collection model.
 * PendingOrderCardBody reads both objects. It draws the price, time, TpSl and TpSl ratio rows in
 * an inner column, then the reduce-only indicator below it, and each part appears only when its
 * visible flag is set. The two TpSl rows share the same card frame through the two
 * AdjustPendingOrderCard overloads.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inAssets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.pendingOrderItem.PendingOrderItemVO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.PendingOrderCardPriceRow
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.PendingOrderCardTimeRow
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.PendingOrderCardTpSlRatioRowRO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.PendingOrderCardTpSlRatioRowUserAction
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.PendingOrderCardTpSlRow
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.PendingOrderCardTpSlRowRO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.PendingOrderCardTpSlRowUserAction
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.PendingOrderCardTpSlRatioRow
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.ReduceOnlyIndicator
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.pendingOrderCardPriceRowRO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.pendingOrderCardTimeRowRO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.pendingOrderCardTpSlRowRO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.pendingOrderCardTpSlRatioRowRO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.pendingOrderCardTpSlRowUserAction
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.pendingOrderCardTpSlRatioRowUserAction
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.reduceOnlyIndicatorRO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection.PendingOrderCardCollectionModel
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.theme.PrexTheme

/**
 * The modifier goes only to the outer column, and each row makes its own full-width modifier. The
 * row order here is fixed: price, time, TpSl, TpSl ratio.
 */
@Composable
internal fun PendingOrderCardBody(
    modifier: Modifier = Modifier,
    ro: PendingOrderCardBodyRO,
    action: PendingOrderCardBodyUserAction,
) {
    // The outer column puts 6dp between the row group and the indicator, and the inner column puts
    // 10dp between rows. A hidden row is never emitted, so it adds no gap. If every row is hidden,
    // the inner column is still an empty, zero-height child, so a visible indicator still gets a
    // 6dp gap above it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Visibility comes only from each render object's flag, which this body reads but
            // never sets.
            if (ro.priceRowRO.visible) {
                PendingOrderCardPriceRow(
                    modifier = Modifier.fillMaxWidth(),
                    ro = ro.priceRowRO,
                )
            }
            if (ro.timeRowRO.visible) {
                PendingOrderCardTimeRow(
                    modifier = Modifier.fillMaxWidth(),
                    ro = ro.timeRowRO,
                )
            }
            if (ro.tpslRowRO.visible) {
                // Kotlin picks the AdjustPendingOrderCard overload from the type of ro, so this
                // call frames the plain TpSl row.
                AdjustPendingOrderCard(
                    modifier = Modifier.fillMaxWidth(),
                    ro = ro.tpslRowRO,
                    userAction = action.tpSlRowUserAction,
                )
            }
            if (ro.tpSlRatioRowRO.visible) {
                // Same frame as above, but this call picks the ratio overload.
                AdjustPendingOrderCard(
                    modifier = Modifier.fillMaxWidth(),
                    ro = ro.tpSlRatioRowRO,
                    userAction = action.tpSlRatioRowUserAction,
                )
            }
        }
        if (ro.reduceOnlyIndicatorRO.visible) {
            ReduceOnlyIndicator(modifier = Modifier.fillMaxWidth())
        }
    }
}

/**
 * Wraps a TpSl row in a card with a rounded corner of 6dp. The card's 4dp vertical padding adds to
 * the row's own 4dp, which gives 8dp above and below the content and 12dp on each side.
 */
@Composable
private fun AdjustPendingOrderCard(
    modifier: Modifier = Modifier,
    ro: PendingOrderCardTpSlRowRO,
    userAction: PendingOrderCardTpSlRowUserAction,
) {
    PrexCard(
        modifier = modifier,
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel2,
        shape = RoundedCornerShape(6.dp),
        contentPadding = PaddingValues(vertical = 4.dp),
    ) {
        PendingOrderCardTpSlRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 4.dp),
            ro = ro,
            action = userAction,

            )
    }
}

/**
 * Uses the same frame values as the TpSl overload above, so the two rows look alike. Only the row
 * composable and its parameter types differ, so a change to one frame should be made to the other
 * as well.
 */
@Composable
private fun AdjustPendingOrderCard(
    modifier: Modifier = Modifier,
    ro: PendingOrderCardTpSlRatioRowRO,
    userAction: PendingOrderCardTpSlRatioRowUserAction,
) {
    PrexCard(
        modifier = modifier,
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel2,
        shape = RoundedCornerShape(6.dp),
        contentPadding = PaddingValues(vertical = 4.dp),
    ) {
        PendingOrderCardTpSlRatioRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 4.dp),
            ro = ro,
            action = userAction,

            )
    }
}

/**
 * This must be composable because it uses remember, and the row actions are fetched again on each
 * recomposition. The TpSl action comes from an extension on the model, while the ratio action
 * comes from a top-level function that takes the model.
 */
@Composable
internal fun pendingOrderBodyUserAction(
    model: PendingOrderCardCollectionModel
): PendingOrderCardBodyUserAction {
    val tpSlRowUserAction = model.pendingOrderCardTpSlRowUserAction()
    val tpSlRatioRowUserAction = pendingOrderCardTpSlRatioRowUserAction(model)
    // The returned object is rebuilt when model or either row action changes (the row actions
    // follow the card index), so it always holds the current row actions.
    return remember(model, tpSlRowUserAction, tpSlRatioRowUserAction) {
        object : PendingOrderCardBodyUserAction {
            override val tpSlRowUserAction: PendingOrderCardTpSlRowUserAction = tpSlRowUserAction
            override val tpSlRatioRowUserAction: PendingOrderCardTpSlRatioRowUserAction =
                tpSlRatioRowUserAction
        }
    }
}

/**
 * A plain mapping with no composition, so it can run outside the UI. Each row's render object
 * comes from its own extension on the same item. This function only bundles them and decides none
 * of their visibility flags.
 */
internal fun PendingOrderItemVO.pendingOrderCardBodyRO(): PendingOrderCardBodyRO {
    val priceRowRO = pendingOrderCardPriceRowRO()
    val tpslRowRO = pendingOrderCardTpSlRowRO()
    val timeRowRO = pendingOrderCardTimeRowRO()
    val tpSlRatioRowRO = pendingOrderCardTpSlRatioRowRO()
    val reduceOnlyIndicatorRO = reduceOnlyIndicatorRO()
    return PendingOrderCardBodyRO(
        priceRowRO = priceRowRO,
        tpslRowRO = tpslRowRO,
        timeRowRO = timeRowRO,
        tpSlRatioRowRO = tpSlRatioRowRO,
        reduceOnlyIndicatorRO = reduceOnlyIndicatorRO,
    )
}
