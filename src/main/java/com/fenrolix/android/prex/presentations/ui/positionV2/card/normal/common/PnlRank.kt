/*
 * Shows a banner on a position card with the PnL top-percentile rank and a share button.
 * positionCardPnlRankRO turns a PositionItemVO into a render object holding a visibility flag and
 * the formatted percent. PositionCardPnlRank fades Content in or out from that flag, and Content
 * lays out the medal icon, the rank text and a clickable share group.
 * positionCardPnlRankUserAction builds the click handler. The handler reads the item at the card's
 * index from LocalPositionCardItemIndex, sends an analytics event, and then dispatches the share
 * action.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.android.entities.position.isPnlTopPercentileValid
import com.fenrolix.android.entities.position.side
import com.fenrolix.android.entities.positionItem.PositionCollectionLocation
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.Accessibility
import com.fenrolix.android.prex.presentations.ui.positionV2.card.dispatchShareAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.getPositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.positionItem.mockPositionItemVO

/**
 * The banner shows only when both configVO.pnlRankEnabled and isPnlTopPercentileValid are true.
 * The percent string is built even when it is hidden.
 */
internal fun positionCardPnlRankRO(positionItemVO: PositionItemVO): PositionCardPnlRankRO {
    // The percent sign is not added here; Content appends "%" when it builds the text, so this
    // value stays a bare number.
    val pnlTopPercent = positionItemVO.positionVO.pnlTopPercentile.toString(
        0,
        withoutSign = false,
        padZeros = false,
    )
    return PositionCardPnlRankRO(
        visible = with(positionItemVO) { configVO.pnlRankEnabled && positionVO.isPnlTopPercentileValid },
        pnlTopPercent = pnlTopPercent,
    )
}

/**
 * Callers supply the render object and the click handler separately, so the Preview can pass a
 * no-op handler.
 */
@Composable
internal fun PositionCardPnlRank(
    modifier: Modifier = Modifier,
    ro: PositionCardPnlRankRO,
    userAction: PositionCardPnlRankUserAction,
) {
    // During the exit fade, Content stays composed and is dropped once the fade to alpha 0 ends.
    AnimatedVisibility(
        visible = ro.visible,
        enter = fadeIn(initialAlpha = 0f),
        exit = fadeOut(targetAlpha = 0f)
    ) {
        Content(modifier = modifier, ro = ro, action = userAction)
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    ro: PositionCardPnlRankRO,
    action: PositionCardPnlRankUserAction,
) {
    // The index is read from the composition local and used only for the share button's test id,
    // so each card's tag carries its own position.
    val positionCardItemIndex = LocalPositionCardItemIndex.current

    // The background comes before the padding, so the accent colour also fills the 8dp and 14dp
    // padding area.
    Row(
        modifier = modifier
            .background(color = PrexTheme.fdsColor.contentAccentInfo)
            .fillMaxWidth()
            .padding(vertical = 8.dp, horizontal = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        PrexIcon(
            modifier = Modifier.size(16.dp),
            resId = R.drawable.ic_position_pnl_share_medal,
        )
        Spacer(Modifier.width(4.dp))
        // weight(1f) gives the text whatever width the icons leave, so the share group keeps its
        // size and is not pushed out. maxLines = 2 caps the banner's height.
        PrexText(
            modifier = Modifier.weight(1f),
            text = stringResource(
                R.string.Assets_r250401_Your_pnl_is_top_on_flipster,
                ro.pnlTopPercent + "%"
            ),
            style = PrexTheme.typeScale.textStrongM,
            color = PrexTheme.fdsColor.contentDefaultLevel5,
            maxLines = 2,
        )
        Spacer(Modifier.width(4.dp))
        // The whole inner Row, icon and label together, is the click target, and singleClickable
        // forwards the click to onClickShareIcon.
        Row(
            modifier = Modifier
                .singleClickable(onClick = action::onClickShareIcon)
                .taid(id = Accessibility.openShareIcon(positionCardItemIndex)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrexIcon(
                modifier = Modifier.size(16.dp),
                resId = R.drawable.ic_position_pnl_share_upload,
                tint = PrexTheme.fdsColor.contentDefaultLevel5,
            )
            Spacer(Modifier.width(4.dp))
            PrexText(
                text = stringResource(R.string.Common_r250401_Share),
                style = PrexTheme.typeScale.textStrongM,
                color = PrexTheme.fdsColor.contentDefaultLevel5,
            )
        }
    }
}

/**
 * This is composable because it reads LocalPositionCardItemIndex and uses remember.
 */
@Composable
internal fun positionCardPnlRankUserAction(model: PositionCardCollectionModel): PositionCardPnlRankUserAction {
    val positionCardItemIndex = LocalPositionCardItemIndex.current
    // The action object is rebuilt when model or the card index changes, so clicks resolve the
    // item at the card's current index.
    return remember(model, positionCardItemIndex) {
        object : PositionCardPnlRankUserAction {
            override fun onClickShareIcon() {
                // If the model has no item at this index, the click returns early, so no event is
                // sent and nothing is shared.
                val positionItemVO = model.getPositionItemVO(index = positionCardItemIndex) ?: return
                // The when result is assigned to a value, so it must cover every
                // PositionCollectionLocation. A new location would fail to compile here until it
                // is mapped.
                val eventLocation = when(positionItemVO.configVO.location) {
                    PositionCollectionLocation.Assets -> "assets_tab"
                    PositionCollectionLocation.OrderForm -> "trade_page"
                }

                // The event is sent before the share is dispatched. PositionStatus is always
                // "open", the three money values go through analyticsDoubleNumber, and
                // initLeverage is passed as it is.
                model.analyticsHelper.sendEvent(
                    event = AnalyticsEvent.TradePerformanceTopShareClick,
                    params = mapOf(
                        AnalyticsEventParam.EventLocation to eventLocation,
                        AnalyticsEventParam.Symbol to positionItemVO.positionVO.symbolName,
                        AnalyticsEventParam.PositionStatus to "open",
                        AnalyticsEventParam.Side to positionItemVO.positionVO.side().orderSide().analytics(),
                        AnalyticsEventParam.Pnl to analyticsDoubleNumber(value = positionItemVO.positionVO.unrealizedPnl),
                        AnalyticsEventParam.Roi to analyticsDoubleNumber(value = positionItemVO.unrealizedPnlPercent),
                        AnalyticsEventParam.FundsInvested to analyticsDoubleNumber(value = positionItemVO.margin),
                        AnalyticsEventParam.Leverage to positionItemVO.positionVO.initLeverage,
                    )
                )

                // The share uses the same item that was looked up for the event, so both refer to
                // one position.
                model.dispatchShareAction(positionItem = positionItemVO)
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun Preview() {
    PositionCardPreviewTheme {
        val item = mockPositionItemVO
        // The render object is derived from the mock item, so whether the banner appears in the
        // preview depends on that mock's flag and percentile.
        val ro = positionCardPnlRankRO(positionItemVO = item)

        PositionCardPnlRank(
            ro = ro,
            userAction = object : PositionCardPnlRankUserAction {
                // The handler is a no-op, so clicking Share in the preview does nothing.
                override fun onClickShareIcon() {}
            }
        )
    }
}
