/*
 * Builds and draws the header of an in-asset position card. A position item is first mapped into
 * one header render object that bundles the render objects for the info block, share icon, PnL,
 * profit boost badge, timer and realized PnL. The header composable then lays these out in up to
 * three rows and forwards taps to a user action object. That action object holds the collection
 * model and the card's list index, and looks up the current item only when a tap happens.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inAsset

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.android.entities.position.side
import com.fenrolix.android.entities.positionItem.PositionCollectionLocation
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.dispatchEnterProfitBoostPageClickAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.dispatchShareAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardPnl
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardProfitBoostEnterBadge
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardProfitBoostTimer
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardProfitBoostRealizedPnl
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.positionCardPnlRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.profitBoostEnterBadgeRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.profitBoostRealizedPnlRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.profitBoostTimerRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.PositionCardInfo
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.PositionCardShareIcon
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.positionCardInfoRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.positionCardShareIconRO
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.getPositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex

/**
 * Every sub render object is derived from the same item, so the whole header shows one consistent
 * snapshot of that item.
 */
internal fun PositionItemVO.positionCardHeaderRO(): PositionCardHeaderRO {
    return PositionCardHeaderRO(
        infoRO = positionCardInfoRO(),
        shareIconRO = positionCardShareIconRO(),
        pnlRO = positionCardPnlRO(),
        profitBoostEnterBadgeRO = profitBoostEnterBadgeRO(),
        profitBoostTimerRO = profitBoostTimerRO(),
        profitBoostRealizedPnlRO = profitBoostRealizedPnlRO(),
    )
}

@Composable
internal fun PositionCardHeader(
    modifier: Modifier = Modifier,
    ro: PositionCardHeaderRO,
    action: PositionCardHeaderUserAction,
) {
    // The 8dp gap applies only between rows that are actually emitted, so a hidden realized PnL
    // row adds no trailing space.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // SpaceBetween keeps the info block at the start and pushes the share icon to the far end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PositionCardInfo(ro = ro.infoRO)
            PositionCardShareIcon(ro = ro.shareIconRO, onClick = { action.onClickShareIcon() })
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PositionCardPnl(ro = ro.pnlRO)
            // This spacer takes all width left over after the PnL, which pushes the badge and
            // timer to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            PositionCardProfitBoostEnterBadge(ro = ro.profitBoostEnterBadgeRO, onClick = { action.onClickEnterProfitBoostBadge() })
            PositionCardProfitBoostTimer(ro = ro.profitBoostTimerRO)
        }

        // The row is left out of composition entirely, not just made invisible, when the flag is
        // false.
        if (ro.profitBoostRealizedPnlRO.visible) {
            PositionCardProfitBoostRealizedPnl(
                modifier = Modifier.fillMaxWidth(),
                ro = ro.profitBoostRealizedPnlRO
            )
        }
    }
}

@Composable
internal fun positionCardHeaderUserAction(model: PositionCardCollectionModel): PositionCardHeaderUserAction {
    // The index comes from a composition local, so this must be called inside a list item that
    // provides it.
    val index = LocalPositionCardItemIndex.current
    // Keying on index and model rebuilds the action object when the card is moved to another slot
    // or given another model, so clicks always target the right item.
    return remember(index, model) {
        object : PositionCardHeaderUserAction {
            override fun onClickShareIcon() {
                // The item is resolved at tap time from the latest model data; if the index no
                // longer maps to an item, the tap is ignored and no event or share is sent.
                val item = model.getPositionItemVO(index) ?: return

                // Used as an expression without an else branch, this `when` must cover every
                // location value, so adding a new location requires a new branch here.
                val eventLocation = when (item.configVO.location) {
                    PositionCollectionLocation.Assets -> "assets_tab"
                    PositionCollectionLocation.OrderForm -> "trade_page"
                }
                // The analytics event is sent before the share is dispatched, with the status
                // always reported as "open". PnL comes from unrealized PnL, ROI from the
                // unrealized percent and funds invested from the margin.
                model.analyticsHelper.sendEvent(
                    event = AnalyticsEvent.TradePerformanceShareClick,
                    params = mapOf(
                        AnalyticsEventParam.EventLocation to eventLocation,
                        AnalyticsEventParam.Symbol to item.positionVO.symbolName,
                        AnalyticsEventParam.PositionStatus to "open",
                        AnalyticsEventParam.Side to item.positionVO.side().orderSide().analytics(),
                        AnalyticsEventParam.Pnl to item.positionVO.unrealizedPnl.analyticsDoubleNumber(),
                        AnalyticsEventParam.Roi to item.unrealizedPnlPercent.analyticsDoubleNumber(),
                        AnalyticsEventParam.FundsInvested to item.margin.analyticsDoubleNumber(),
                        AnalyticsEventParam.Leverage to item.positionVO.initLeverage,
                        AnalyticsEventParam.ProfitBoostMode to item.positionVO.isProfitBoostActivated,
                    ),
                )

                model.dispatchShareAction(item)
            }

            override fun onClickEnterProfitBoostBadge() {
                // This uses the same null-safe lookup as the share tap, and no analytics event is
                // sent for badge taps.
                val item = model.getPositionItemVO(index) ?: return
                model.dispatchEnterProfitBoostPageClickAction(item)
            }
        }
    }
}

@Composable
private fun Preview() {
    PositionCardPreviewTheme {

    }
}
