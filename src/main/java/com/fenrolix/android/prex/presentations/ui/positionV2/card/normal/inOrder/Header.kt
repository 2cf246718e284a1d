/*
 * Builds the header row of a position card. A mapping turns a PositionItemVO into the header's
 * render object. The composable lays out the info block, the share icon and the menu icon. A
 * remembered action object handles the taps. On a share tap it looks up the position by the card's
 * index in the collection model, sends an analytics event about it, then dispatches the share
 * action through the model.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inOrder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.android.entities.position.side
import com.fenrolix.android.entities.positionItem.PositionCollectionLocation
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.dispatchShareAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.PositionCardInfo
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.PositionCardMenuIcon
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.PositionCardMenuIconUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.PositionCardShareIcon
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.positionCardInfoRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.positionCardMenuIconRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.positionCardMenuIconUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.positionCardShareIconRO
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.getPositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex

/**
 * Each of the three sub-objects comes from its own mapping function applied to the same item.
 */
internal fun PositionItemVO.positionCardHeaderRO(): PositionCardHeaderRO =
    PositionCardHeaderRO(
        infoRO = this.positionCardInfoRO(),
        shareIconRO = this.positionCardShareIconRO(),
        menuIconRO = this.positionCardMenuIconRO()
    )

@Composable
internal fun PositionCardHeader(
    modifier: Modifier = Modifier,
    ro: PositionCardHeaderRO,
    action: PositionCardHeaderUserAction
) {
    // The items are vertically centred with fixed 4dp gaps between them.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Row measures weighted children after unweighted ones, so both icons keep their own size
        // and the info block gets only the remaining width.
        PositionCardInfo(modifier = Modifier.weight(1f), ro = ro.infoRO)
        // The trailing lambda only forwards the click to the action, so the share logic stays in
        // positionCardHeaderUserAction.
        PositionCardShareIcon(ro = ro.shareIconRO) {
            action.onClickShareIcon()
        }
        PositionCardMenuIcon(
            ro = ro.menuIconRO,
            userAction = action.menuIconUserAction
        )
    }
}

@Composable
internal fun positionCardHeaderUserAction(model: PositionCardCollectionModel): PositionCardHeaderUserAction {
    // This must run inside a composition that provides LocalPositionCardItemIndex. The index is
    // kept, and the position itself is only looked up when the click happens.
    val index = LocalPositionCardItemIndex.current
    val menuIconUserAction = positionCardMenuIconUserAction(positionCardCollectionModel = model)
    // This object is rebuilt when model or the card index changes, so it keeps the
    // menuIconUserAction read during the composition that built it for that model and index.
    return remember(model, index) {
        object :PositionCardHeaderUserAction {
            override fun onClickShareIcon() {
                // If the model has no item at this index at tap time, no event is sent and nothing
                // is shared.
                val position = model.getPositionItemVO(index) ?: return


                // The analytics event goes out before the share is dispatched, and both use the
                // same position value.
                model.analyticsHelper.sendEvent(
                    event = AnalyticsEvent.TradePerformanceShareClick,
                    params = mapOf(
                        AnalyticsEventParam.EventLocation to when(position.configVO.location) {
                            PositionCollectionLocation.Assets -> "assets_tab"
                            PositionCollectionLocation.OrderForm -> "trade_page"
                        },
                        AnalyticsEventParam.Symbol to position.positionVO.symbolName,
                        AnalyticsEventParam.PositionStatus to "open",
                        AnalyticsEventParam.Side to position.positionVO.side().orderSide().analytics(),
                        AnalyticsEventParam.Pnl to position.positionVO.unrealizedPnl.analyticsDoubleNumber(),
                        AnalyticsEventParam.Roi to position.unrealizedPnlPercent.analyticsDoubleNumber(),
                        AnalyticsEventParam.FundsInvested to position.margin.analyticsDoubleNumber(),
                        AnalyticsEventParam.Leverage to position.positionVO.initLeverage,
                        AnalyticsEventParam.ProfitBoostMode to position.positionVO.isProfitBoostActivated,
                    )
                )

                model.dispatchShareAction(
                    positionItem = position
                )
            }

            override val menuIconUserAction: PositionCardMenuIconUserAction = menuIconUserAction
        }
    }
}


@Composable
@Preview
private fun Preview() {
    // The preview shows only the preview theme with empty content.
    PositionCardPreviewTheme {

    }
}
