/*
 * Builds and draws one open-position card. A PositionItemVO is mapped into a PositionCardRO that
 * holds one render object per section. positionCardUserAction builds the matching per-section
 * handlers from a PositionCardCollectionModel. PositionCard chooses an outer wrapper based on the
 * profit boost state, and Content stacks the sections in a fixed order. Each section reads its
 * data from the RO and its callbacks from the user action, so both must describe the same item.
 * One preview draws cards from a mock item whose flip response can be replaced at runtime.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inOrder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.position.OpenPositionVO
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.entities.positionItem.mockPositionItemVO
import com.fenrolix.android.entities.trade.InstantFlipResponseVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardProfitBoostEffect
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.positionCardProfitBoostEffectRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.PositionCardPnlRank
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.PositionCardPnlRankUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.PositionCardStrokeEffectUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.positionCardPnlRankRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.positionCardPnlRankUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.positionCardStrokeEffectRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.positionCardStrokeEffectUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.cardBorderStroke
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.buttons.PositionCardButtonGroup
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.buttons.PositionCardButtonGroupUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.buttons.positionCardButtonGroupRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.buttons.positionCardButtonGroupUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.previewPositionCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex
import com.fenrolix.core.component.PrexBorderClippedCard
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button

/**
 * Fills every section of the card from this one item. The pnl rank builder gets the item as an
 * explicit argument, while the other builders are called with no arguments, so any change to the
 * item reaches the card only through a new call to this function.
 */
fun PositionItemVO.positionCardRO(): PositionCardRO {
    return PositionCardRO(
        strokeEffectRO = positionCardStrokeEffectRO(),
        pnlRankRO = positionCardPnlRankRO(this),
        header = positionCardHeaderRO(),
        body = positionCardBodyRO(),
        buttonGroupRO = positionCardButtonGroupRO(),
        profitBoostEffectRO = positionCardProfitBoostEffectRO(),
    )
}

@Composable
fun PositionCard(
    modifier: Modifier = Modifier,
    ro: PositionCardRO,
    userAction: PositionCardUserAction
) {
    // When the boost is active, the boost wrapper replaces the bordered card entirely. In that
    // branch the stroke-effect border, the level-1 background and the 8dp rounded shape are not
    // applied. The caller's modifier goes to whichever wrapper is chosen, and Content always fills
    // that wrapper's width.
    if (ro.profitBoostEffectRO.isActivated) {
        PositionCardProfitBoostEffect(modifier) {
            Content(
                modifier = Modifier.fillMaxWidth(),
                ro = ro,
                action = userAction
            )
        }
    } else {
        // The border comes from cardBorderStroke, which combines the stroke-effect state with its
        // user action. Zero padding lets the pnl rank row reach the card edges, and each later
        // section adds its own horizontal inset instead.
        PrexBorderClippedCard(
            modifier = modifier,
            backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
            border = cardBorderStroke(ro.strokeEffectRO, userAction.strokeEffectUserAction),
            shape = RoundedCornerShape(8.dp),
            paddingValues = PaddingValues(0.dp)
        ) {
            Content(
                modifier = Modifier.fillMaxWidth(),
                ro = ro,
                action = userAction
            )
        }
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    ro: PositionCardRO,
    action: PositionCardUserAction
) {
    // Sections run top to bottom as pnl rank, header, body, buttons. Only the pnl rank row has no
    // horizontal inset. The header is inset 16dp at the start and 8dp at the end. The body gets
    // its 16dp through paddingValues rather than its modifier, so its own layout decides where
    // that inset applies.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        PositionCardPnlRank(
            modifier = Modifier.fillMaxWidth(),
            ro = ro.pnlRankRO,
            userAction = action.pnlRankUserAction
        )
        Spacer(modifier = Modifier.height(8.dp))
        PositionCardHeader(
            modifier = Modifier.padding(start = 16.dp, end = 8.dp),
            ro = ro.header,
            action = action.headerUserAction
        )
        Spacer(modifier = Modifier.height(8.dp))
        PositionCardBody(
            modifier = Modifier.fillMaxWidth(),
            paddingValues = PaddingValues(horizontal = 16.dp),
            ro = ro.body,
            userAction = action.bodyUserAction
        )
        // The vertical gaps are 8dp, 8dp, then 5.5dp before the buttons. Because the card has zero
        // padding, the trailing 16dp spacer is the only space below the buttons.
        Spacer(modifier = Modifier.height(5.5.dp))
        PositionCardButtonGroup(
            modifier = Modifier.padding(horizontal = 16.dp),
            buttonGroupRO = ro.buttonGroupRO,
            action = action.buttonGroupUserAction
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Gathers the handlers for every card section into one object. This must be called inside a
 * composition that provides LocalPositionCardItemIndex, because the result is tied to that index.
 */
@Composable
fun positionCardUserAction(
    model: PositionCardCollectionModel
): PositionCardUserAction {
    // The index comes from the composition local rather than a parameter. Two calls with the same
    // model at different list positions therefore produce separate objects.
    val itemIndex = LocalPositionCardItemIndex.current
    // The section builders run on every recomposition, before remember. Their results are captured
    // only when remember's keys change. A handler that a builder returns later for the same index
    // and model is not seen by the returned object.
    val strokeEffectUserAction = positionCardStrokeEffectUserAction(model)
    val pnlRankUserAction = positionCardPnlRankUserAction(model)
    val headerUserAction = positionCardHeaderUserAction(model)
    val bodyUserAction = positionCardBodyUserAction(model)
    val buttonGroupUserAction = positionCardButtonGroupUserAction(model)

    // Keyed by itemIndex and model, so the object is rebuilt only when the card moves to another
    // index or a different model instance is passed. Otherwise the same object is returned and
    // children receive a stable userAction.
    return remember(itemIndex, model) {
        object: PositionCardUserAction {
            override val strokeEffectUserAction: PositionCardStrokeEffectUserAction = strokeEffectUserAction
            override val pnlRankUserAction: PositionCardPnlRankUserAction = pnlRankUserAction
            override val headerUserAction: PositionCardHeaderUserAction = headerUserAction
            override val bodyUserAction: PositionCardBodyUserAction = bodyUserAction
            override val buttonGroupUserAction: PositionCardButtonGroupUserAction = buttonGroupUserAction
        }
    }
}

@Composable
@Preview
private fun Preview_Normal() = PositionCardPreviewTheme {

}

@Composable
@Preview
private fun Preview_NoPnlRank() = PositionCardPreviewTheme {

}

@Composable
@Preview
private fun Preview_FromMockVO() {
    // The item is held in preview state so that the button below can swap it out. Swapping it
    // recomposes the first card, which is built from this state.
    var positionItemVO by remember { mutableStateOf(mockPositionItemVO) }
    PositionCardPreviewTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The click copies the current item with an InstantFlipResponseVO whose flipped
            // position has zero size, price, leverage and margin. The first card then re-renders
            // from an item that carries a flip response. The button has an empty content slot.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                onClick = {
                    positionItemVO = positionItemVO.copy(
                        flipResponseVO = InstantFlipResponseVO.empty.copy(
                            flippedPosition = OpenPositionVO.empty.copy(
                                positionId = "sdfjkldjklsjgeesd",
                                symbol = "BTCUSDT.PERP",
                                slot = 0,
                                size = PrexNumber.ZERO,
                                avgPrice = PrexNumber.ZERO,
                                leverage = 0,
                                initMargin = PrexNumber.ZERO,
                                liqPrice = PrexNumber.ZERO,
                                timestamp = "",
                                autoSl = null
                            )
                        )
                    )
                }
            ) {
            }
            // This card reads positionItemVO, so it is the one that changes after the button is
            // pressed. Both cards share the preview collection model, but each call gets its own
            // remembered user action.
            PositionCard(
                ro = positionItemVO.positionCardRO(),
                userAction = positionCardUserAction(previewPositionCardCollectionModel)
            )
            // Same mock VO with the position on the other side, rendered next to the first card for
            // comparison.
            PositionCard(
                ro = mockPositionItemVO.copy(
                    positionVO = mockPositionItemVO.positionVO.copy(
                        position = PrexNumber.ZERO - mockPositionItemVO.positionVO.position,
                    )
                ).positionCardRO(),
                userAction = positionCardUserAction(previewPositionCardCollectionModel)
            )
        }
    }
}

@Composable
@Preview
private fun Preview_TradingPaused() = PositionCardPreviewTheme {

}
