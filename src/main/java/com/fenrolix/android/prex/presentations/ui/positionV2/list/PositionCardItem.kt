/*
 * Turns a position item into one of four card render objects and draws the matching card. The card
 * is chosen by position type (normal or airdrop) and by location (assets or order form).
 * PositionCardItem provides the card's index through LocalPositionCardItemIndex, asks the list
 * actions for the item-level set, and passes each card its own sub-action.
 * positionCardItemUserAction builds that set from a collection model and reports a visible card by
 * looking the item up and logging it.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.fenrolix.android.entities.position.PositionType
import com.fenrolix.android.entities.positionItem.PositionCollectionLocation
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inAsset.AssetsAirdropCard
import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inAsset.AssetsAirdropCardUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inAsset.assetsAirdropCardRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inAsset.assetsAirdropCardUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inOrder.AirdropCard
import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inOrder.AirdropCardUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inOrder.airdropCardRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inOrder.airdropCardUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inAsset.AssetPositionCard
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inAsset.AssetPositionCardUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inAsset.assetPositionCardRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inAsset.assetPositionCardUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inOrder.PositionCard
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inOrder.PositionCardUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inOrder.positionCardRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inOrder.positionCardUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.getPositionItemVO
import com.fenrolix.util.PrexLog

/**
 * Carries the index of the card being drawn to everything composed inside PositionCardItem. Code
 * that reads it with no provider above gets PositionCardItemIndex.empty instead of failing.
 */
val LocalPositionCardItemIndex = compositionLocalOf<PositionCardItemIndex> {
    PositionCardItemIndex.empty
}

/**
 * Picks the render object in two steps. Normal maps to the normal cards, while Manual and Launch
 * share the airdrop cards; then the location picks the assets or order-form variant. For example,
 * a Launch position in OrderForm yields OrderAirdropCardItemRO built from airdropCardRO(). Both
 * whens are expressions with no else, so a new type or location value must be handled here before
 * the code compiles.
 */
@Stable
internal fun PositionItemVO.positionCardItemRO(): PositionCardItemRO = when (positionVO.positionType){
    PositionType.Normal -> {
        when (configVO.location){
            PositionCollectionLocation.Assets -> AssetsNormalCardItemRO(
                cardRO = assetPositionCardRO())
            PositionCollectionLocation.OrderForm -> OrderNormalCardItemRO(
                cardRO = positionCardRO())
        }
    }
    PositionType.Manual, PositionType.Launch -> {
        when (configVO.location){
            PositionCollectionLocation.Assets -> AssetsAirdropCardItemRO(
                cardRO = assetsAirdropCardRO())
            PositionCollectionLocation.OrderForm -> OrderAirdropCardItemRO(
                cardRO = airdropCardRO())
        }
    } }

@Composable
fun PositionCardItem(
    modifier: Modifier = Modifier,
    ro: PositionCardItemRO,
    index: PositionCardItemIndex,
    userAction: PositionCardListUserAction,
) {
    // Wraps the whole card so its composables, and anything they call that reads
    // LocalPositionCardItemIndex, see this card's index.
    CompositionLocalProvider(
        LocalPositionCardItemIndex provides index,
    ) {
        // When the list actions give no item-level set, nothing is drawn and no visibility is
        // reported. The effect is keyed on userAction and index, so onCardVisible runs when the
        // card enters composition and again only when one of those changes, not on every
        // recomposition.
        userAction.itemUserAction()?.let { itemUserAction ->
            LaunchedEffect(userAction, index) { itemUserAction.onCardVisible(index) }
            // This when covers every case of the sealed PositionCardItemRO, so it needs no else.
            // Each branch pairs the card with the sub-action of the same kind.
            when(ro){
                is AssetsAirdropCardItemRO -> AssetsAirdropCard(
                    modifier = modifier,
                    ro = ro.cardRO,
                    userAction = itemUserAction.assetAirdropCardUserAction,
                )
                is AssetsNormalCardItemRO -> AssetPositionCard(
                    modifier = modifier,
                    ro = ro.cardRO,
                    userAction = itemUserAction.assetNormalPositionCardUserAction,
                )
                is OrderAirdropCardItemRO -> AirdropCard(
                    modifier = modifier,
                    ro = ro.cardRO,
                    userAction = itemUserAction.orderAirdropCardUserAction,
                )
                is OrderNormalCardItemRO -> PositionCard(
                    modifier = modifier,
                    ro = ro.cardRO,
                    userAction = itemUserAction.orderNormalPositionCardUserAction,
                )
            }
        }
    }
}

/**
 * Builds the item-level action set for the card at the current index. The four card action sets
 * are fetched on every call, but the returned object is remembered per index and model, so it
 * keeps the sets captured when those keys last changed.
 */
@Composable
internal fun positionCardItemUserAction(
    model: PositionCardCollectionModel,
): PositionCardItemUserAction {
    // Used only as a remember key; with no provider above, it is PositionCardItemIndex.empty.
    val index = LocalPositionCardItemIndex.current
    val orderNormalAction = positionCardUserAction(model)
    val orderAirdropAction = airdropCardUserAction(model)
    val assetNormalAction = assetPositionCardUserAction(model)
    val assetAirdropAction = model.assetsAirdropCardUserAction()

    return remember (index, model) { object : PositionCardItemUserAction {
        override val orderNormalPositionCardUserAction: PositionCardUserAction = orderNormalAction
        override val orderAirdropCardUserAction: AirdropCardUserAction = orderAirdropAction
        override val assetNormalPositionCardUserAction: AssetPositionCardUserAction = assetNormalAction
        override val assetAirdropCardUserAction: AssetsAirdropCardUserAction = assetAirdropAction

        /**
         * Resolves the item from the model with the index passed in, not the remembered one, and
         * only logs the index and item at info level under the Position tag.
         */
        override fun onCardVisible(cardIndex: PositionCardItemIndex) {
            val positionItemVO = model.getPositionItemVO(cardIndex)
            PrexLog.i("Position", "onCardVisible: $cardIndex $positionItemVO", null, "positionCardItemUserAction")
        }
    } }
}
