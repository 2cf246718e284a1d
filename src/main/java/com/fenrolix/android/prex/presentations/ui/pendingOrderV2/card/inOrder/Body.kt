/*
 * Builds and draws the body of an in-order pending-order card. An item value object is turned into
 * a PendingOrderCardBodyRO holding one render object per row. PendingOrderCardBody reads each
 * row's visible flag to choose which rows go into a single action row, and draws the reduce-only
 * indicator below that row. Actions for the tp/sl and tp/sl ratio rows come from the collection
 * model through pendingOrderBodyUserAction and go only to those two rows. The price and time rows
 * take no action. Previews draw the body from preview render objects.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inOrder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.pendingOrderItem.PendingOrderItemVO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.PendingOrderCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection.previewPendingOrderCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.PendingOrderCardActionRow
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.PendingOrderCardTpSlRatioRowUserAction
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.PendingOrderCardTpSlRowUserAction
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.pendingOrderCardPriceRowRO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.pendingOrderCardTpSlRatioRowRO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.pendingOrderCardTpSlRatioRowUserAction
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.pendingOrderCardTpSlRowRO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.pendingOrderCardTpSlRowUserAction
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.pendingOrderCardTimeRowRO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.price
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.ReduceOnlyIndicator
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.reduceOnlyIndicatorRO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.time
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.tpSlRatio
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.tpsl
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection.PendingOrderCardCollectionModel

/**
 * Each row's render object comes from its own extension on the same item. Nothing is filtered
 * here: visibility stays in each render object and is checked only when the body draws.
 */
fun PendingOrderItemVO.pendingOrderCardBodyRO(): PendingOrderCardBodyRO = PendingOrderCardBodyRO(
    priceRowRO = pendingOrderCardPriceRowRO(),
    tpslRowRO = pendingOrderCardTpSlRowRO(),
    timeRowRO = pendingOrderCardTimeRowRO(),
    tpSlRatioRowRO = pendingOrderCardTpSlRatioRowRO(),
    reduceOnlyIndicatorRO = reduceOnlyIndicatorRO()
)

/**
 * modifier styles the outer Column, while values goes only to the action row and never to the
 * reduce-only indicator. The default value adds no horizontal padding.
 */
@Composable
fun PendingOrderCardBody(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(horizontal = 0.dp),
    ro: PendingOrderCardBodyRO,
    action: PendingOrderCardBodyUserAction
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        PendingOrderCardActionRow(
            modifier = Modifier.fillMaxWidth(),
            values = values
        ) {
            // Rows are added in a fixed order: price, tp/sl, time, ratio. A hidden row is skipped
            // entirely rather than drawn empty, so if all four are hidden the action row gets no
            // content.
            if (ro.priceRowRO.visible) this.price(ro.priceRowRO)
            // Only tp/sl and the ratio row take callbacks, and each gets the matching field of
            // action.
            if (ro.tpslRowRO.visible) this.tpsl(ro.tpslRowRO, action.tpSlRowUserAction)
            if (ro.timeRowRO.visible) this.time(ro.timeRowRO)
            if (ro.tpSlRatioRowRO.visible) this.tpSlRatio(ro.tpSlRatioRowRO, action.tpSlRatioRowUserAction)
        }
        if (ro.reduceOnlyIndicatorRO.visible) {
            ReduceOnlyIndicator(modifier = Modifier.fillMaxWidth())
        }
    }
}

@Composable
fun pendingOrderBodyUserAction(
    model: PendingOrderCardCollectionModel
): PendingOrderCardBodyUserAction {
    // The tp/sl action is taken through an extension on model, while the ratio action is passed
    // model as an argument. Both are fetched on every call, and the results then serve as remember
    // keys.
    val tpSlUserAction = model.pendingOrderCardTpSlRowUserAction()
    val tpSlRatioUserAction = pendingOrderCardTpSlRatioRowUserAction(model)
    // The returned object is rebuilt when model or either row action changes (the row actions
    // follow the card index), so it always holds the current row actions.
    return remember(model, tpSlUserAction, tpSlRatioUserAction) {
        // The object only forwards the two captured actions and holds no state of its own.
        object : PendingOrderCardBodyUserAction {
            override val tpSlRowUserAction: PendingOrderCardTpSlRowUserAction = tpSlUserAction
            override val tpSlRatioRowUserAction: PendingOrderCardTpSlRatioRowUserAction = tpSlRatioUserAction
        }
    }
}

//region PREVIEWS

@Composable
private fun PreviewPriceTriggered() {
    // Uses the default preview render object, with vertical padding on both sides of the body.
    PendingOrderCardPreviewTheme {
        PendingOrderCardBody(
            modifier = Modifier.padding(vertical = 12.dp),
            values = PaddingValues(horizontal = 16.dp),
            ro = PendingOrderCardBodyRO.preview,
            action = pendingOrderBodyUserAction(previewPendingOrderCardCollectionModel)
        )
    }
}

@Composable
private fun PreviewTimeTriggered() {
    // Uses the time-triggered preview render object, with padding only below the body.
    PendingOrderCardPreviewTheme {
        PendingOrderCardBody(
            modifier = Modifier.padding(bottom = 12.dp),
            values = PaddingValues(horizontal = 16.dp),
            ro = PendingOrderCardBodyRO.previewTime,
            action = pendingOrderBodyUserAction(previewPendingOrderCardCollectionModel)
        )
    }
}

//endregion PREVIEWS
