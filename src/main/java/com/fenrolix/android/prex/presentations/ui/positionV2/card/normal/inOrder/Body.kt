/*
 * Builds the body section of an in-order position card. positionCardBodyRO turns a PositionItemVO
 * into one PositionCardBodyRO that holds each sub-row's render object, and
 * positionCardBodyUserAction wraps the per-row click handlers built from a
 * PositionCardCollectionModel into one PositionCardBodyUserAction. PositionCardBody takes both
 * objects and draws a column from them: a top row with PnL, the profit-boost badge and the timer,
 * an optional realized-PnL block, and an action row. The two builders are independent, so a caller
 * produces ro and userAction separately and passes both in.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inOrder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardActionRow
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardPnl
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.positionCardPnlRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.price
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.positionCardPriceRowRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardProfitBoostEnterBadge
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardProfitBoostEnterBadgeUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.profitBoostEnterBadgeRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.positionCardProfitBoostEnterBadgeUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardProfitBoostTimer
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.profitBoostTimerRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardProfitBoostRealizedPnl
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.profitBoostRealizedPnlRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.PositionCardAddPositionUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.PositionCardAdjustFundUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.PositionCardAdjustLeverageUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.PositionCardTpSlRowUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.adjustFund
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.positionCardAdjustFundsRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.positionCardAdjustFundsRowUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.adjustLeverage
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.positionCardAdjustLeverageRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.positionCardAdjustLeverageRowUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.addPosition
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.positionCardAddPositionRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.positionCardAddPositionUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.tpsl
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.positionCardTpSlRowRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.positionCardTpSlRowUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel

/**
 * Every field comes from its own extension on the same receiver, and nothing is cached, so each
 * call recomputes all nine render objects from the current PositionItemVO.
 */
fun PositionItemVO.positionCardBodyRO(): PositionCardBodyRO {
    return PositionCardBodyRO(
        pnlRO = positionCardPnlRO(),
        priceRowRO = positionCardPriceRowRO(),
        tpslRowRO = positionCardTpSlRowRO(),
        addPositionRowRO = positionCardAddPositionRO(),
        adjustFundRowRO = positionCardAdjustFundsRO(),
        adjustLeverageRO = positionCardAdjustLeverageRO(),
        profitBoostEnterBadgeRO = profitBoostEnterBadgeRO(),
        profitBoostTimerRO = profitBoostTimerRO(),
        profitBoostRealizedPnlRO = profitBoostRealizedPnlRO(),
    )
}

/**
 * Stateless: everything drawn comes from ro and userAction. paddingValues is applied to the top
 * row and handed to the action row, while the realized-PnL block uses its own fixed 16dp
 * horizontal padding instead.
 */
@Composable
fun PositionCardBody(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(horizontal = 0.dp),
    ro: PositionCardBodyRO,
    userAction: PositionCardBodyUserAction,
) {
    // spacedBy puts 12dp only between children that are actually emitted, so a hidden realized-PnL
    // block leaves a single 12dp gap between the top row and the action row, not two.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PositionCardPnl(ro = ro.pnlRO)
            // The weight(1f) spacer takes all width left after the PnL, badge and timer are
            // measured, which pushes the badge and timer to the row's end while the PnL keeps its
            // own width.
            Spacer(modifier = Modifier.weight(1f))
            // The click lambda reads userAction when the click happens, so it uses whatever
            // handler object the latest composition passed in.
            PositionCardProfitBoostEnterBadge(
                ro = ro.profitBoostEnterBadgeRO,
                onClick = { userAction.profitBoostEnterPageUserAction.onClickEnterProfitBoostBadge() }
            )
            // No visibility check is made here, unlike the realized-PnL block below, so the timer
            // composable is always placed in the row.
            PositionCardProfitBoostTimer(ro = ro.profitBoostTimerRO)
        }
        // The visible flag decides whether the composable is emitted at all, so when it is false
        // no space or padding is reserved for it.
        if (ro.profitBoostRealizedPnlRO.visible) {
            PositionCardProfitBoostRealizedPnl(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                ro = ro.profitBoostRealizedPnlRO
            )
        }
        // In the trailing lambda, price gets display data only, while tpsl, addPosition,
        // adjustFund and adjustLeverage each pair a render object with the matching handler from
        // userAction.
        PositionCardActionRow(
            modifier = Modifier
                .fillMaxWidth(),
            values = paddingValues,
        ) {
            price(ro.priceRowRO)
            tpsl(
                ro.tpslRowRO,
                userAction.tpSlRowUserAction,
            )
            addPosition(ro.addPositionRowRO, userAction.addPositionRowUserAction)
            adjustFund(ro.adjustFundRowRO, userAction.adjustFundRowUserAction)
            adjustLeverage(
                ro.adjustLeverageRO,
                userAction.adjustLeverageUserAction,
            )
        }
    }
}

/**
 * The five sub-actions are rebuilt on every recomposition, but remember(model) keys only on model.
 * For the same model, the object made in the first composition is returned again and keeps the
 * sub-action values it captured then.
 */
@Composable
fun positionCardBodyUserAction(
    model: PositionCardCollectionModel,
): PositionCardBodyUserAction {
    // These factories are called outside remember because its calculation lambda is not
    // composable, so any factory that is @Composable could not run inside it.
    val tpSlRowUserAction = positionCardTpSlRowUserAction(model)
    val addPositionRowUserAction = positionCardAddPositionUserAction(model)
    // Adjust funds is the only one built as an extension on model, not by passing model as an
    // argument.
    val adjustFundUserAction = model.positionCardAdjustFundsRowUserAction()
    val adjustLeverageUserAction = positionCardAdjustLeverageRowUserAction(model)
    val profitBoostEnterPageUserAction = positionCardProfitBoostEnterBadgeUserAction(model)
    // A new anonymous object is made only when model changes by equality, and it then captures the
    // five locals computed in that composition.
    return remember(model) {
        object : PositionCardBodyUserAction {
            override val tpSlRowUserAction: PositionCardTpSlRowUserAction = tpSlRowUserAction
            override val addPositionRowUserAction: PositionCardAddPositionUserAction =
                addPositionRowUserAction
            override val adjustFundRowUserAction: PositionCardAdjustFundUserAction =
                adjustFundUserAction
            override val adjustLeverageUserAction: PositionCardAdjustLeverageUserAction =
                adjustLeverageUserAction
            override val profitBoostEnterPageUserAction: PositionCardProfitBoostEnterBadgeUserAction =
                profitBoostEnterPageUserAction
        }
    }
}

@Composable
@Preview
private fun Preview() {
    // The theme wraps empty content, so this preview renders no card body.
    PositionCardPreviewTheme {

    }
}
