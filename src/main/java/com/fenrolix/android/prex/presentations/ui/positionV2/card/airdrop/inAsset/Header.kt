/*
 * Builds and draws the header of an airdrop position card. An extension on PositionItemVO bundles
 * the info, share-icon and PnL render objects into AirdropCardHeaderRO. AirdropCardHeader lays
 * these out as a row: info and PnL are stacked in a weighted column, with the share icon at the
 * end. A tap on the icon goes through AirdropCardHeaderUserAction. The version built by
 * airdropCardHeaderUserAction reads the card index from composition, finds the item in the
 * collection model, sends a share-click analytics event and then dispatches the share action.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inAsset

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.position.side
import com.fenrolix.android.entities.positionItem.PositionCollectionLocation
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.dispatchShareAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardPnl
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardPnlRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.positionCardPnlRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.PositionCardInfo
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.PositionCardInfoRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.PositionCardShareIcon
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.PositionCardShareIconRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.positionCardInfoRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.positionCardShareIconRO
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.getPositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex

/**
 * All three parts are mapped from the same item, so the info, icon and PnL describe one position.
 */
fun PositionItemVO.airdropCardHeaderRO() = AirdropCardHeaderRO(
    infoRO = this.positionCardInfoRO(),
    shareIconRO = this.positionCardShareIconRO(),
    pnlRO = this.positionCardPnlRO(),
)

@Composable
fun AirdropCardHeader(
    modifier: Modifier = Modifier,
    ro: AirdropCardHeaderRO,
    action: AirdropCardHeaderUserAction,
) {
    // Top alignment keeps the icon level with the first line of the column when the column is
    // taller than the icon.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) lets the icon keep its own size, and the column takes the rest of the row's
        // width.
        Info(
            modifier = Modifier
                .weight(1f),
            info = ro.infoRO,
            pnl = ro.pnlRO,
        )
        PositionCardShareIcon(
            ro = ro.shareIconRO,
            onClick = remember(action) { action::onClickShareIcon },
        )
    }
}

@Composable
private fun Info(modifier: Modifier = Modifier, info: PositionCardInfoRO, pnl: PositionCardPnlRO) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        PositionCardInfo(ro = info)
        PositionCardPnl(ro = pnl)
    }
}

@Composable
fun airdropCardHeaderUserAction(model: PositionCardCollectionModel): AirdropCardHeaderUserAction {
    // The index comes from the composition local where this function is called and is captured by
    // the returned action.
    val index = LocalPositionCardItemIndex.current
    // Keying on index and model gives a fresh action when a card is reused for another slot or
    // model, so clicks never report a stale item.
    return remember(index, model) {
        object : AirdropCardHeaderUserAction {
            override fun onClickShareIcon() {
                // The item is looked up at click time. If no item exists for the index, the click
                // does nothing: no event is sent and nothing is shared.
                val item = model.getPositionItemVO(index) ?: return
                model.analyticsHelper.sendEvent(
                    com.fenrolix.analytics.AnalyticsEvent.TradePerformanceShareClick,
                    mapOf(
                        AnalyticsEventParam.EventLocation to when(item.configVO.location) {
                            PositionCollectionLocation.Assets -> "assets_tab"
                            PositionCollectionLocation.OrderForm -> "trade_page"
                        },
                        AnalyticsEventParam.Symbol to item.positionVO.symbolName,
                        AnalyticsEventParam.PositionStatus to "open",
                        AnalyticsEventParam.Side to item.positionVO.side().orderSide()
                            .analytics(),
                        AnalyticsEventParam.Pnl to analyticsDoubleNumber(
                            value = item.positionVO.unrealizedPnl,
                        ),
                        AnalyticsEventParam.Roi to analyticsDoubleNumber(
                            value = item.unrealizedPnlPercent,
                        ),
                        AnalyticsEventParam.FundsInvested to analyticsDoubleNumber(item.margin),
                        AnalyticsEventParam.Leverage to item.positionVO.initLeverage,
                        AnalyticsEventParam.ProfitBoostMode to item.positionVO.isProfitBoostActivated,
                    )
                )
                // Sharing runs only after the event has been sent.
                model.dispatchShareAction(item)
            }
        }
    }
}

@Composable
@Preview
private fun Preview() {
    PositionCardPreviewTheme {
    }
}
