/*
 * Builds the order form's app bar actions. appBarActionRO turns an OrderVO into visibility flags
 * plus menu sheet state, OrderFormAppBarAction draws a pause icon and a menu icon from those
 * flags, and orderFormAppBarActionUserAction supplies the click handlers. A pause tap is sent as
 * dispatched actions plus an analytics event, while a menu tap runs its handler and then opens the
 * menu sheet through the shared sheet controller.
 */
package com.fenrolix.order.presentation.form.appbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R as PrexCoreR
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.entities.isSpot
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.core.component.PrexBottomSheet
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.order.domain.open.ClickTradingPauseIconAction
import com.fenrolix.order.domain.open.TradingPauseBottomSheetDismissedAction
import com.fenrolix.order.presentation.component.tradingPause.TradingPauseNudgeRO
import com.fenrolix.order.presentation.component.tradingPause.toPauseNudgeRO
import com.fenrolix.order.presentation.form.BaseOrderUserAction
import com.fenrolix.order.presentation.form.sheet.OrderFormMenuSheet
import com.fenrolix.order.presentation.form.sheet.OrderFormMenuSheetUserAction
import com.fenrolix.order.presentation.form.sheet.menuSheetRO
import com.fenrolix.order.presentation.form.sheet.orderFormMenuSheetUserAction

/**
 * Menu sheet state is built even when the menu button is hidden, so the returned object always
 * carries one.
 */
fun OrderVO.appBarActionRO(): OrderFormAppBarActionRO {
    // The pause icon shows whenever toPauseNudgeRO, given the sheet-shown flag, returns any nudge
    // other than None.
    val tradingPauseIconVisible = fundingTimeBlocking.toPauseNudgeRO(isShownTradingPauseSheet) !is TradingPauseNudgeRO.None
    // Hidden for spot products or under spot-only regulation; for example, a non-spot product with
    // isSpotOnlyRegulation true still gets no menu button.
    val menuButtonVisible = !productType.isSpot() && !isSpotOnlyRegulation
    return OrderFormAppBarActionRO(tradingPauseIconVisible, menuButtonVisible, menuSheetRO())
}

@Composable
fun OrderFormAppBarAction(modifier: Modifier = Modifier, ro: OrderFormAppBarActionRO, action: OrderFormAppBarActionUserAction) {
    // The 24.dp minimum width keeps the row one icon wide even when both flags are false.
    Row(modifier.widthIn(min = 24.dp), verticalAlignment = Alignment.CenterVertically, ) {
        if (ro.tradingPauseIconVisible) {
            PrexIcon(Modifier
                .size(24.dp)
                .singleClickable { action.onClickTradingPauseIcon() }, resId = PrexCoreR.drawable.ic_pause)
        }
        if (ro.menuButtonVisible) {
            // Read during composition, because the click lambda and the effect below run outside
            // it and cannot read a CompositionLocal.
            val controller = LocalSheetController.current
            // Re-open the visible menu sheet so it shows the latest menu content
            LaunchedEffect(ro.menuSheetRO) {
                // Reopens only the menu sheet while it is showing, so a new menuSheetRO, or the
                // first run of this effect, never opens a hidden sheet or replaces another one.
                if (controller.bottomSheetState.isVisible() && controller.bottomSheetState.currentSheet == OrderFormMenuBottomSheet) controller.openSheet(OrderFormMenuBottomSheet, content = { OrderFormMenuSheet(ro = ro.menuSheetRO, userAction = action.menuSheetUserAction) })
            }
            MenuIcon(Modifier
                .size(24.dp)
                .singleClickable {
                    // The handler runs before the sheet opens, so the keyboard is already hidden
                    // and the event already logged when the sheet appears.
                    action.onClickMenuIcon()
                    // The content lambda captures the menuSheetRO of the current composition, and
                    // later values reach an open sheet only through the effect above.
                    controller.openSheet(OrderFormMenuBottomSheet, content = { OrderFormMenuSheet(ro = ro.menuSheetRO, userAction = action.menuSheetUserAction) })
                })
        }
    }
}

/**
 * The menu's own sheet, so the effect above can tell it from any other sheet that is showing.
 */
private data object OrderFormMenuBottomSheet : PrexBottomSheet()

@Composable
private fun MenuIcon(modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // The icon fills the parent Box, whose size comes from the caller's modifier, here 24.dp.
        PrexIcon(Modifier.fillMaxSize(), resId = PrexCoreR.drawable.ic_more_24, tint = PrexTheme.fdsColor.contentDefaultLevel4)
    }
}

@Composable
fun orderFormAppBarActionUserAction(userAction: BaseOrderUserAction): OrderFormAppBarActionUserAction {
    val menuSheetAction = orderFormMenuSheetUserAction(userAction)
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on userAction and menuSheetAction, so the same handler object is kept across
    // recompositions and is rebuilt only when either key changes.
    return remember(userAction, menuSheetAction) {
        object : OrderFormAppBarActionUserAction {
            override val menuSheetUserAction: OrderFormMenuSheetUserAction = menuSheetAction

            override fun onClickTradingPauseIcon() {
                // The dismissed action is always dispatched before the click action, in this
                // order, on every pause tap.
                userAction.dispatch(TradingPauseBottomSheetDismissedAction)
                userAction.dispatch(ClickTradingPauseIconAction)
                userAction.analyticsHelper.sendEvent(
                    AnalyticsEvent.OrderFormPageTradePauseClick,
                    mapOf(AnalyticsEventParam.Symbol to userAction.orderVO.symbol)
                )
            }

            override fun onClickMenuIcon() {
                // A null controller skips the hide and the handler continues to the analytics
                // event.
                keyboardController?.hide()
                val orderVO = userAction.orderVO
                // IsNew is always false and EventClassification is always "trade_page", while
                // TradeType comes from productType.analyticsType().
                userAction.analyticsHelper.sendEvent(
                    AnalyticsEvent.OrderFormSettingClick,
                    mapOf(
                        AnalyticsEventParam.Symbol to orderVO.symbol,
                        AnalyticsEventParam.IsNew to false,
                        AnalyticsEventParam.EventClassification to "trade_page",
                        AnalyticsEventParam.TradeType to orderVO.productType.analyticsType()
                    )
                )
            }
        }
    }
}
