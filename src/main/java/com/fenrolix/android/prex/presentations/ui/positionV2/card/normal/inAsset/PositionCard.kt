/*
 * Builds and draws the position card for the asset location. An extension on PositionItemVO builds
 * one render object (RO) per card section and bundles them. A composable factory does the same for
 * the per-section user-action handlers. AssetPositionCard chooses its outer wrapper by whether the
 * profit-boost effect is activated. Both branches draw the same Content column: PnL rank, header,
 * body and button group. The RO and the handler bundle are built separately and only meet at the
 * call site, as the previews show.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inAsset

import com.fenrolix.android.prex.presentations.ui.positionV2.collection.previewPositionCardCollectionModel
import com.fenrolix.android.entities.positionItem.PositionCollectionLocation
import com.fenrolix.android.entities.positionItem.mockPositionItemVO
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardProfitBoostEffect
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardProfitBoostEffectRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.positionCardProfitBoostEffectRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.PositionCardPnlRank
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.PositionCardPnlRankRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.PositionCardPnlRankUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.PositionCardStrokeEffectRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.PositionCardStrokeEffectUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.cardBorderStroke
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.positionCardPnlRankRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.positionCardPnlRankUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.positionCardStrokeEffectRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.positionCardStrokeEffectUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.buttons.PositionCardButtonGroup
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.buttons.PositionCardButtonGroupRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.buttons.PositionCardButtonGroupUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.buttons.positionCardButtonGroupRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.buttons.positionCardButtonGroupUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.theme.PrexTheme

/**
 * Each section RO comes from the same PositionItemVO receiver, and only the PnL rank builder gets
 * it as an explicit argument. No builder here reads another's result, so one section's data can
 * change without touching the others.
 */
fun PositionItemVO.assetPositionCardRO(): AssetPositionCardRO {
    val strokeEffectRO = positionCardStrokeEffectRO()
    val pnlRankRO = positionCardPnlRankRO(this)
    val headerRO = positionCardHeaderRO()
    val bodyRO = positionCardBodyRO()
    val buttonGroupRO = positionCardButtonGroupRO()
    val profitBoostEffectRO = positionCardProfitBoostEffectRO()
    return AssetPositionCardRO(
        strokeEffectRO = strokeEffectRO,
        pnlRankRO = pnlRankRO,
        headerRO = headerRO,
        bodyRO = bodyRO,
        buttonGroupRO = buttonGroupRO,
        profitBoostEffectRO = profitBoostEffectRO,
    )
}

@Composable
fun AssetPositionCard(
    modifier: Modifier = Modifier,
    ro: AssetPositionCardRO,
    userAction: AssetPositionCardUserAction,
) {
    // When the boost is activated, the caller's modifier goes to the effect wrapper instead of
    // PrexCard. This branch therefore applies neither the stroke-effect border nor the level-1
    // background from the other branch.
    if (ro.profitBoostEffectRO.isActivated) {
        PositionCardProfitBoostEffect(
            modifier = modifier,
            content = {
                Content(
                    modifier = Modifier.fillMaxWidth(),
                    ro = ro,
                    action = userAction
                )
            }
        )
    } else {
        // The normal card has 8dp corners and zero content padding. That is why each inner section
        // except the PnL rank adds its own 16dp horizontal padding. The border is derived from the
        // stroke-effect RO together with its user action.
        PrexCard(
            modifier = modifier,
            backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
            border = cardBorderStroke(ro.strokeEffectRO, userAction.strokeEffectUserAction),
            shape = RoundedCornerShape(8.dp),
            contentPadding = PaddingValues(0.dp)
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
    ro: AssetPositionCardRO,
    action: AssetPositionCardUserAction,
) {
    // The order and gaps are fixed: rank, 12dp, header, 8dp, body, 16dp, buttons, then a 12dp
    // bottom gap. Changing a spacer shifts every section below it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The rank is called without any condition and has no horizontal padding, so it spans the
        // full card width. The NoPnlRank preview differs only by passing location OrderForm into
        // positionCardPnlRankRO. Any hiding of the rank is therefore decided inside that RO, not
        // here.
        PositionCardPnlRank(
            modifier = Modifier.fillMaxWidth(),
            ro = ro.pnlRankRO,
            userAction = action.pnlRankUserAction
        )

        Spacer(modifier = Modifier.height(12.dp))

        PositionCardHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp
                ),
            ro = ro.headerRO,
            action = action.headerUserAction,
        )

        Spacer(modifier = Modifier.height(8.dp))

        PositionCardBody(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp
                ),
            ro = ro.bodyRO,
            action = action.bodyUserAction
        )

        Spacer(modifier = Modifier.height(16.dp))

        PositionCardButtonGroup(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp
                ),
            buttonGroupRO = ro.buttonGroupRO,
            action = action.buttonGroupUserAction
        )

        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * The section handlers are fetched again on every recomposition. The remembered bundle, however,
 * is keyed only on index and model, so it keeps the handlers captured the first time that key pair
 * appeared. A different handler instance fetched later is ignored until the index or the model
 * changes.
 */
@Composable
fun assetPositionCardUserAction(model: PositionCardCollectionModel): AssetPositionCardUserAction {
    // The list-item index from the composition local is used here only as a remember key. Two
    // cards sharing one model at different indices therefore get separate bundles.
    val index = LocalPositionCardItemIndex.current
    val strokeEffectUserAction = positionCardStrokeEffectUserAction(model)
    val pnlRankUserAction = positionCardPnlRankUserAction(model)
    val headerUserAction = positionCardHeaderUserAction(model)
    // The body handler is obtained through an extension on the model, while the other sections
    // pass the model as an argument.
    val bodyUserAction = model.positionCardBodyUserAction()
    val buttonGroupUserAction = positionCardButtonGroupUserAction(model)
    // The anonymous object only forwards the handlers captured above and adds no behavior of its
    // own.
    return remember(index, model) {
        object : AssetPositionCardUserAction {
            override val strokeEffectUserAction: PositionCardStrokeEffectUserAction = strokeEffectUserAction
            override val pnlRankUserAction: PositionCardPnlRankUserAction = pnlRankUserAction
            override val headerUserAction: PositionCardHeaderUserAction = headerUserAction
            override val bodyUserAction: PositionCardBodyUserAction = bodyUserAction
            override val buttonGroupUserAction: PositionCardButtonGroupUserAction = buttonGroupUserAction
        }
    }
}

/**
 * The previews pair a mock position item with the preview collection model. They go through the
 * same builder and factory the real card uses.
 */
@Preview
@Composable
private fun Preview_Normal() {
    PositionCardPreviewTheme {
        AssetPositionCard(
            ro = mockPositionItemVO.assetPositionCardRO(),
            userAction = assetPositionCardUserAction(
                previewPositionCardCollectionModel
            )
        )
    }
}

@Preview
@Composable
private fun Preview_NoPnlRank() {
    PositionCardPreviewTheme {
        AssetPositionCard(
            ro = mockPositionItemVO.copy(configVO = mockPositionItemVO.configVO.copy(location = PositionCollectionLocation.OrderForm)).assetPositionCardRO(),
            userAction = assetPositionCardUserAction(
                previewPositionCardCollectionModel
            )
        )
    }
}

/**
 * This preview is built from the same mock item and collection model as Preview_Normal.
 */
@Preview
@Composable
private fun Preview_TradingPaused() {
    PositionCardPreviewTheme {
        AssetPositionCard(
            ro = mockPositionItemVO.assetPositionCardRO(),
            userAction = assetPositionCardUserAction(
                previewPositionCardCollectionModel
            )
        )
    }
}
