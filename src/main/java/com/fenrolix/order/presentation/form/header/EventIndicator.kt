/*
 * Turns an OrderVO into badge flags and draws the flagged promotion badges, all anchored at the
 * top-start of one Box. eventIndicatorRO decides which badges show, EventIndicator reads those
 * flags, and each badge sends its tap to an EventIndicatorUserAction. That action object comes
 * from eventIndicatorUserAction, which pairs the screen's BaseOrderUserAction with the current
 * sheet controller. The three badges share one pill style and differ only in icon, label, test tag
 * and callback.
 */
package com.fenrolix.order.presentation.form.header

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.core.widget.LossProtectionSheetRO
import com.fenrolix.core.widget.lossProtectionSheetRO
import com.fenrolix.library.fds.R
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.order.presentation.form.BaseOrderUserAction

internal fun OrderVO.eventIndicatorRO(): EventIndicatorRO {
    // Both conditions must hold: an eligible lossProtectionVO on a non-perpetual-swap product
    // still gives false.
    val showLossProtectBadge = lossProtectionVO.isEligible && productType == ProductType.PRODUCT_TYPE_PERPETUAL_SWAP
    // Boost badge only when there is known to be no position and the loss protection badge is hidden
    val showProfitBoostLandingBadge = !showLossProtectBadge && hasPosition == false && marketBoost.availableSymbols.contains(symbol)
    // Flash airdrop is always false here, and the other two flags exclude each other, so this
    // mapping yields at most one badge. The sheet RO is built whether or not its badge is shown.
    return EventIndicatorRO(
        showFlashPositionAirdrop = false,
        showLossProtection = showLossProtectBadge,
        lossProtectionSheetRO = lossProtectionVO.lossProtectionSheetRO(),
        showProfitBoostLanding = showProfitBoostLandingBadge
    )
}

@Composable
internal fun EventIndicator(
    modifier: Modifier = Modifier,
    ro: EventIndicatorRO,
    action: EventIndicatorUserAction,
) {
    // Every child uses the same TopStart slot, so if more than one flag were true the badges would
    // draw over each other rather than side by side.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        if (ro.showFlashPositionAirdrop) FlashPositionAirdropEventBadge(action = action)
        // This badge is handed the sheet RO so that its tap can pass the same value back to
        // onClickLossProtection.
        if (ro.showLossProtection) LossProtectionBadge(ro = ro.lossProtectionSheetRO, action = action)
        if (ro.showProfitBoostLanding) ProfitBoostLandingBadge(action = action)
    }
}

@Composable
private fun FlashPositionAirdropEventBadge(
    modifier: Modifier = Modifier,
    action: EventIndicatorUserAction,
) {
    // Tint and border cover the whole pill, but singleClickable comes after padding, so its bounds
    // are the inner content area and taps on the padding ring do not reach it.
    Row(
        modifier = modifier
            .background(PrexTheme.fdsColor.bgAccentPromotionTint, CircleShape)
            .border(
                width = 1.dp,
                color = PrexTheme.fdsColor.borderAccentPromotion,
                shape = CircleShape
            )
            .padding(start = 8.dp, top = 4.dp, end = 4.dp, bottom = 4.dp)
            .singleClickable { action.onClickFlashPositionAirdrop() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexIcon(
            modifier = Modifier.size(12.dp),
            resId = R.drawable.bolt_icon,
            tint = PrexTheme.fdsColor.contentAccentPromotion,
        )
        // The label sits 2dp from the leading icon and 4dp from the chevron; with 8dp start and
        // 4dp end padding the chevron sits nearer the pill's edge.
        Spacer(modifier = Modifier.width(2.dp))
        PrexText(
            text = "24 hr event",
            style = PrexTheme.typeScale.textRegularXS,
            color = PrexTheme.fdsColor.contentAccentPromotion,
        )
        Spacer(modifier = Modifier.width(4.dp))
        PrexIcon(
            modifier = Modifier.size(12.dp),
            resId = R.drawable.chevron_right_icon,
            tint = PrexTheme.fdsColor.contentAccentPromotion,
        )
    }
}

@Composable
private fun LossProtectionBadge(
    modifier: Modifier = Modifier,
    ro: LossProtectionSheetRO,
    action: EventIndicatorUserAction,
) {
    // Same pill as the airdrop badge; the tap handler receives the lossProtectionSheetRO that
    // eventIndicatorRO built from the order.
    Row(
        modifier = modifier
            .background(PrexTheme.fdsColor.bgAccentPromotionTint, CircleShape)
            .border(
                width = 1.dp,
                color = PrexTheme.fdsColor.borderAccentPromotion,
                shape = CircleShape
            )
            .padding(start = 8.dp, top = 4.dp, end = 4.dp, bottom = 4.dp)
            .taid("chart_funding_protected_label")
            .singleClickable { action.onClickLossProtection(ro) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexIcon(
            modifier = Modifier.size(12.dp),
            resId = R.drawable.shield_check_icon,
            tint = PrexTheme.fdsColor.contentAccentPromotion,
        )
        Spacer(modifier = Modifier.width(2.dp))
        PrexText(
            text = "Loss protected",
            style = PrexTheme.typeScale.textRegularXS,
            color = PrexTheme.fdsColor.contentAccentPromotion,
        )
        Spacer(modifier = Modifier.width(4.dp))
        PrexIcon(
            modifier = Modifier.size(12.dp),
            resId = R.drawable.chevron_right_icon,
            tint = PrexTheme.fdsColor.contentAccentPromotion,
        )
    }
}

@Composable
private fun ProfitBoostLandingBadge(
    modifier: Modifier = Modifier,
    action: EventIndicatorUserAction,
) {
    // Same pill again; this callback takes no arguments, so any data it needs has to come from the
    // action implementation.
    Row(
        modifier = modifier
            .background(PrexTheme.fdsColor.bgAccentPromotionTint, CircleShape)
            .border(
                width = 1.dp,
                color = PrexTheme.fdsColor.borderAccentPromotion,
                shape = CircleShape
            )
            .padding(start = 8.dp, top = 4.dp, end = 4.dp, bottom = 4.dp)
            .taid("trade_boost_available")
            .singleClickable { action.onClickProfitBoostLanding() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexIcon(
            modifier = Modifier.size(12.dp),
            resId = R.drawable.trend_icon,
            tint = PrexTheme.fdsColor.contentAccentPromotion,
        )
        Spacer(modifier = Modifier.width(2.dp))
        PrexText(
            text = "Boost available",
            style = PrexTheme.typeScale.textRegularXS,
            color = PrexTheme.fdsColor.contentAccentPromotion,
        )
        Spacer(modifier = Modifier.width(4.dp))
        PrexIcon(
            modifier = Modifier.size(12.dp),
            resId = R.drawable.chevron_right_icon,
            tint = PrexTheme.fdsColor.contentAccentPromotion,
        )
    }
}

@Composable
internal fun eventIndicatorUserAction(
    action: BaseOrderUserAction,
): EventIndicatorUserAction {
    // Read here in composition, because remember's calculation lambda is not composable and cannot
    // read a CompositionLocal.
    val sheetController = LocalSheetController.current
    // Keyed only on action: a new impl is built when action changes, while a change of sheet
    // controller alone keeps the earlier instance and the controller it captured.
    return remember(action) {
        EventIndicatorUserActionImpl(action, sheetController)
    }
}
