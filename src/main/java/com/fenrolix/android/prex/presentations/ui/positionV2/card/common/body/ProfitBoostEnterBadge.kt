/*
 * Builds, draws and handles taps on a pill-shaped profit boost badge on a position card. An
 * extension function turns a PositionItemVO into a render object whose visible flag decides
 * whether anything is drawn. The badge reads the card's index from LocalPositionCardItemIndex to
 * build its accessibility tag, and passes taps to a callback from the caller. The user-action
 * factory reads the same index, looks up that item in the collection model, sends a
 * ProfitBoostClick analytics event and then dispatches navigation to the boost purchase page.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.position.side
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.Accessibility
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.getPositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.theme.PrexTheme

/**
 * The badge is visible only when the position has a buyable profit boost and no boost is activated
 * yet; for example, a position whose boost is already active gets visible = false, so the card
 * draws no badge.
 */
fun PositionItemVO.profitBoostEnterBadgeRO(): PositionCardProfitBoostEnterBadgeRO {
    return PositionCardProfitBoostEnterBadgeRO(
        visible = positionVO.isBuyableProfitBoostExist() && !positionVO.isProfitBoostActivated,
        displayShortName = instrumentVO.displayShortName,
    )
}

@Composable
fun PositionCardProfitBoostEnterBadge(
    modifier: Modifier = Modifier,
    ro: PositionCardProfitBoostEnterBadgeRO,
    onClick: () -> Unit,
) {
    // The index is read before the visibility check and goes into the accessibility id, so badges
    // on different cards get different tags even when they share the same short name.
    val positionCardItemIndex = LocalPositionCardItemIndex.current
    // When visible is false nothing is emitted, so the badge takes no space and the caller's
    // modifier has no effect.
    if (ro.visible) {
        // A 1000.dp corner radius is larger than half of any badge height here, so the rounded
        // shape clamps into a full pill behind the gradient.
        Box(
            modifier = modifier
                .background(
                    brush = Brush.horizontalGradient(
                        colors = PrexTheme.fdsColor.promotionGradient,
                    ),
                    shape = RoundedCornerShape(1000.dp),
                )
                .taid(Accessibility.openBoostBadge(positionCardItemIndex, ro.displayShortName))
                .singleClickable { onClick() },
            contentAlignment = Alignment.TopStart,
        ) {
            // The padding sits inside the gradient box, so the gradient reaches 8dp past the
            // content on each side and 4dp above and below it.
            Row(
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon, label and chevron sit in one row with 2dp gaps, and both icons are
                // drawn at 12dp.
                PrexIcon(
                    modifier = Modifier.size(12.dp),
                    resId = R.drawable.ic_line_default_profit_boost_s_16,
                )
                Spacer(modifier = Modifier.width(2.dp))
                PrexText(
                    text = stringResource(R.string.Assets_r250401_Profit_boost),
                    style = PrexTheme.typeScale.textRegularXS,
                    color = PrexTheme.fdsColor.contentDefaultLevel5,
                )
                Spacer(modifier = Modifier.width(2.dp))
                PrexIcon(
                    modifier = Modifier.size(12.dp),
                    resId = R.drawable.ic_line_default_chevron_right_s_16,
                )
            }
        }
    }
}

@Composable
fun positionCardProfitBoostEnterBadgeUserAction(
    model: PositionCardCollectionModel,
): PositionCardProfitBoostEnterBadgeUserAction {
    // This reads the same composition local as the badge, so the action and the drawn badge refer
    // to the same card position.
    val positionCardItemIndex = LocalPositionCardItemIndex.current
    // The action object is rebuilt when model or the card index changes, so clicks resolve the
    // item at the card's current index.
    return remember(model, positionCardItemIndex) {
        object : PositionCardProfitBoostEnterBadgeUserAction {
            override fun onClickEnterProfitBoostBadge() {
                // If the model has no item at this index, the click does nothing: no analytics
                // event is sent and no navigation happens.
                val positionItem = model.getPositionItemVO(positionCardItemIndex) ?: return
                // The analytics event is sent before navigation, so its values are the position's
                // figures at the moment of the tap.
                model.analyticsHelper.sendEvent(
                    event = AnalyticsEvent.ProfitBoostClick,
                    params = mapOf(
                        AnalyticsEventParam.EventLocation to "order_form_page",
                        AnalyticsEventParam.PositionId to positionItem.positionVO.positionId,
                        AnalyticsEventParam.Symbol to positionItem.positionVO.symbolName,
                        AnalyticsEventParam.Quantity to positionItem.qtyInBaseCurrency,
                        AnalyticsEventParam.Leverage to positionItem.positionVO.initLeverage,
                        AnalyticsEventParam.CurrentPrice to positionItem.positionVO.midPrice,
                        AnalyticsEventParam.Side to positionItem.positionVO.side().analyticsTitle(),
                        AnalyticsEventParam.EntryPrice to positionItem.positionVO.avgEntryPrice,
                        AnalyticsEventParam.MarkPrice to positionItem.pSwapVO.markPrice,
                        AnalyticsEventParam.LiquidationPrice to positionItem.positionVO.liquidationPrice,
                        AnalyticsEventParam.MarginUsdt to positionItem.margin,
                        AnalyticsEventParam.UnRealizedPnL to positionItem.positionVO.unrealizedPnl,
                        AnalyticsEventParam.UnRealizedPnLPercentage to positionItem.unrealizedPnlPercent,
                    )
                )
                // The navigation parameters repeat the "order_form_page" location used in
                // analytics. The symbol comes from instrumentVO.symbol instead of the
                // positionVO.symbolName sent to analytics, and the model's order attribution type
                // is passed through.
                model.dispatcher.dispatch(
                    PageNavigateAction(
                        page = Page.ProfitBoostBuyPage,
                        param = mapOf(
                            NavigationParamKey.PositionId.key to positionItem.positionVO.positionId,
                            NavigationParamKey.Symbol.key to positionItem.instrumentVO.symbol,
                            NavigationParamKey.AnalyticsEventLocation.key to "order_form_page",
                            NavigationParamKey.OrderAttributionType.key to model.vo.orderAttributionType,
                        ),
                    )
                )
            }
        }
    }
}

@Composable
private fun ProfitBoostEnterBadgePreview() {
    // The preview sets visible to true because a hidden badge would render nothing, and it uses a
    // no-op click handler.
    PositionCardPreviewTheme {
        PositionCardProfitBoostEnterBadge(
            ro = PositionCardProfitBoostEnterBadgeRO(
                visible = true,
                displayShortName = "BTCUSDT"
            ),
            onClick = {},
        )
    }
}
