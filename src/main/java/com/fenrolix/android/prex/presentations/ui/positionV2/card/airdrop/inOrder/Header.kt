/*
 * Renders the header row of an airdrop position card, with a position info block and a share icon
 * beside it. The render object is built from a PositionItemVO by the shared info and share-icon
 * builders. The click handler comes separately from airdropCardHeaderUserAction. At click time
 * that handler looks up the position item, sends a share analytics event and then dispatches the
 * share action.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inOrder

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
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.PositionCardShareIcon
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.positionCardInfoRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.positionCardShareIconRO
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.getPositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex

/**
 * Wraps the shared info and share-icon render objects as they are, adding no airdrop-specific
 * data.
 */
internal fun PositionItemVO.airdropCardHeaderRO(): AirdropCardHeaderRO = AirdropCardHeaderRO(
    infoRO = positionCardInfoRO(),
    shareIconRO = positionCardShareIconRO(),
)

@Composable
internal fun AirdropCardHeader(
    modifier: Modifier = Modifier,
    ro: AirdropCardHeaderRO,
    action: AirdropCardHeaderUserAction,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the info block all width left after the icon and the 8 dp gap, which
        // keeps the icon pinned to the row's end.
        PositionCardInfo(
            modifier = Modifier.weight(1f),
            ro = ro.infoRO,
        )
        PositionCardShareIcon(
            ro = ro.shareIconRO,
            onClick = {
                action.onClickShareIcon()
            },
        )
    }
}

@Composable
internal fun airdropCardHeaderUserAction(
    model: PositionCardCollectionModel,
): AirdropCardHeaderUserAction {
    // The index is read from a composition local, so this must be called inside a list item that
    // provides it.
    val index = LocalPositionCardItemIndex.current

    // Keyed on model and index, so the handler object is rebuilt only when either changes rather
    // than on every recomposition.
    return remember(model, index) {
        object : AirdropCardHeaderUserAction {
            override fun onClickShareIcon() {
                // The item is resolved at click time, not during composition. If no item exists
                // for the index, the click does nothing: no event is sent and nothing is shared.
                val positionItem = model.getPositionItemVO(index) ?: return

                // This when is used as a value, so it must cover every location, and each location
                // maps to its own event label.
                val eventLocation = when (positionItem.configVO.location) {
                    PositionCollectionLocation.Assets -> "assets_tab"
                    PositionCollectionLocation.OrderForm -> "trade_page"
                }
                // PositionStatus is fixed to "open" for every click from this header. Pnl, Roi and
                // FundsInvested pass through analyticsDoubleNumber before they are sent.
                model.analyticsHelper.sendEvent(
                    AnalyticsEvent.TradePerformanceShareClick,
                    mapOf(
                        AnalyticsEventParam.EventLocation to eventLocation,
                        AnalyticsEventParam.Symbol to positionItem.positionVO.symbolName,
                        AnalyticsEventParam.PositionStatus to "open",
                        AnalyticsEventParam.Side to positionItem.positionVO.side().orderSide().analytics(),
                        AnalyticsEventParam.Pnl to positionItem.positionVO.unrealizedPnl.analyticsDoubleNumber(),
                        AnalyticsEventParam.Roi to positionItem.unrealizedPnlPercent.analyticsDoubleNumber(),
                        AnalyticsEventParam.FundsInvested to positionItem.margin.analyticsDoubleNumber(),
                        AnalyticsEventParam.Leverage to positionItem.positionVO.initLeverage,
                        AnalyticsEventParam.ProfitBoostMode to positionItem.positionVO.isProfitBoostActivated,
                    ),
                )

                // The share is dispatched only after the analytics event has been sent, and with
                // the same item.
                model.dispatchShareAction(positionItem = positionItem)
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    PositionCardPreviewTheme {
    }
}
