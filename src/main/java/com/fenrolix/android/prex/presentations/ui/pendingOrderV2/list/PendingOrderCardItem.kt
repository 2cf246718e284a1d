/*
 * Builds and draws one pending-order card in a list, as either an assets card or an order-form
 * card. A PendingOrderItemVO becomes a PendingOrderCardItemRO according to its config location.
 * PositionCardItem provides the item's index through a composition local and gets the item action
 * from the list action. It reports visibility and then hands the card model and the matching
 * sub-action to the right card composable. pendingOrderCardItemUserAction reads the same local, so
 * it sees PendingOrderCardItemIndex.empty unless it runs inside such a provider.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.fenrolix.android.entities.pendingOrderItem.PendingOrderCollectionLocation
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderItemVO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inAssets.AssetsPendingOrderCard
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inAssets.AssetsPendingOrderCardUserAction
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inAssets.assetsPendingOrderCardRO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inAssets.assetsPendingOrderCardUserAction
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inOrder.PendingOrderCard
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inOrder.PendingOrderCardUserAction
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inOrder.pendingOrderCardRO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inOrder.pendingOrderCardUserAction
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection.PendingOrderCardCollectionModel
import com.fenrolix.util.PrexLog

/**
 * Readers outside any provider get PendingOrderCardItemIndex.empty rather than failing.
 */
internal val LocalPendingOrderCardItemIndex = compositionLocalOf {
    PendingOrderCardItemIndex.empty
}

/**
 * The when is used as a return value, so it must cover every location; adding a location value
 * fails to compile until it is mapped here.
 */
internal fun PendingOrderItemVO.pendingOrderCardItemRO(): PendingOrderCardItemRO {
    return when (configVO.location) {
        PendingOrderCollectionLocation.Assets -> AssetsPendingOrderCardItemRO(
            cardRO = assetsPendingOrderCardRO()
        )
        PendingOrderCollectionLocation.OrderForm -> OrderPendingOrderCardItemRO(
            cardRO = pendingOrderCardRO()
        )
    }
}

@Composable
internal fun PositionCardItem(
    modifier: Modifier = Modifier,
    ro: PendingOrderCardItemRO,
    index: PendingOrderCardItemIndex,
    userAction: PendingOrderCardListUserAction,
) = CompositionLocalProvider(
    LocalPendingOrderCardItemIndex provides index
) {
    // When the list gives no item action, the item draws no card and fires no visibility effect.
    val action = userAction.itemUserAction() ?: return@CompositionLocalProvider
    // Keyed on userAction and index, so onCardVisible fires when the item first enters composition
    // and again only when either key changes, not on every recomposition.
    LaunchedEffect(userAction, index) {
        action.onCardVisible(index)
    }
    // Each model subtype is paired with the sub-action of the same kind from the item action.
    when (ro) {
        is AssetsPendingOrderCardItemRO -> AssetsPendingOrderCard(
            modifier = modifier,
            ro = ro.cardRO,
            userAction = action.assetsCardUserAction,
        )

        is OrderPendingOrderCardItemRO -> PendingOrderCard(
            modifier = modifier,
            ro = ro.cardRO,
            userAction = action.orderCardUserAction,
        )
    }
}

@Composable
internal fun pendingOrderCardItemUserAction(model: PendingOrderCardCollectionModel): PendingOrderCardItemUserAction {
    // The index is used only as a remember key; onCardVisible logs whatever index it is passed.
    val index = LocalPendingOrderCardItemIndex.current
    val orderAction = pendingOrderCardUserAction(model = model)
    val assetsAction = assetsPendingOrderCardUserAction(model = model)
    // The object is rebuilt only when index or model changes, and it keeps the order and assets
    // actions captured at that moment.
    return remember(index, model) {
        object : PendingOrderCardItemUserAction {
            override fun onCardVisible(index: PendingOrderCardItemIndex) {
                // Visibility is only logged here; no state changes.
                PrexLog.d("Position", "onCardVisible: $index", methodName = "PendingOrderCardItemUserAction")
            }

            override val orderCardUserAction: PendingOrderCardUserAction = orderAction
            override val assetsCardUserAction: AssetsPendingOrderCardUserAction = assetsAction
        }
    }
}
