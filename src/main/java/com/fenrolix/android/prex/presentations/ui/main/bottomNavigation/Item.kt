/*
 * Draws one bottom navigation tab from an ItemRO: a label and an icon chosen by page, a crossfade
 * between selected and unselected colours, and an optional dot. A tap on an already selected tab
 * is first sent through BottomNavigationItemReselectFlow. Then an analytics event is sent, and a
 * remembered lambda navigates. The order and assets pages go through the main view model store's
 * login-waiting dispatch, and every other page goes straight to the nav controller.
 */
package com.fenrolix.android.prex.presentations.ui.main.bottomNavigation

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.android.fenrolix.core.presentation.R
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.android.domain.common.ext.dispatchLoginWaitingAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.common.utils.currencyToPerpetualSymbol
import com.fenrolix.android.entities.common.utils.currencyToSpotSymbol
import com.fenrolix.android.entities.i18n.RegulationType
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.prex.presentations.ui.LocalMainViewModel
import com.fenrolix.core.base.LocalNavHostController
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.textDp
import com.fenrolix.core.ext.navigateTo
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.LocalAnalyticsHelper
import com.fenrolix.helpers.LocalSharedPreferenceHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.channels.BufferOverflow

// Emits the item that is tapped again while it is already selected.
val BottomNavigationItemReselectFlow = MutableSharedFlow<ItemRO>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST,
)

/**
 * The regulation type only affects navigation to the order page, where it picks the default symbol
 * used when none has been saved.
 */
@Composable
fun RowScope.BottomNavigationItem(
    modifier: Modifier = Modifier,
    ro: ItemRO,
    selected: Boolean,
    type: RegulationType,
) {
    val analyticsHelper = LocalAnalyticsHelper.current
    val navigateToTab = rememberNavigateToTab(navController = LocalNavHostController.current, type)
    val coroutineScope = rememberCoroutineScope()
    // selected is a remember key, so the lambda is rebuilt whenever selection changes; without it
    // the handler would keep the selection value from when it was first built.
    val onClick = remember(selected, coroutineScope, ro, analyticsHelper, navigateToTab) { {
        if(selected) {
            // emit is a suspend function, so it runs in the composition's coroutine scope; the
            // flow has no replay, so only collectors active at that moment see the reselection.
            coroutineScope.launch {
                BottomNavigationItemReselectFlow.emit(ro)
            }
        }
        analyticsHelper.sendTabClickEvent(ro)
        // Navigation also runs when the tab is already selected; the reselect emission does not
        // replace it.
        navigateToTab(ro.page, ro.params)
    } }
    BottomNavigationItem(
        selected = selected,
        onClick = onClick,
        icon = { NavigationIcon(ro = ro, selected = selected) },
        modifier = modifier,
        label = {
            PrexText(
                text = title(ro = ro),
                color = contentColor(selected),
                style = PrexTheme.typeScale.textRegularXS
                    .copy(fontSize = 10.textDp),
            )
        },
    )
}

@Composable
private fun NavigationIcon(
    modifier: Modifier = Modifier,
    ro: ItemRO,
    selected: Boolean,
) {
    // Pages without an icon mapping leave the icon slot empty.
    val id = icon(ro = ro) ?: return
    Crossfade(
        targetState = selected,
        label = "NavigationIcon",
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // The tint uses the crossfade's own state `it`, not the outer selected, so each faded
            // frame shows the colour of the state it is drawing.
            PrexIcon(
                modifier = Modifier.size(24.dp),
                resId = id,
                tint = contentColor(it),
            )
            // The dot is aligned to the top end of the Box that holds the 24dp icon, so it sits
            // over the icon's corner.
            if(ro.showDot) {
                PrexIcon(
                    modifier = Modifier.align(Alignment.TopEnd),
                    resId = R.drawable.fds__ic_navigation_dot,
                    tint = PrexTheme.color.productDarkSellRed,
                )
            }
        }

    }
}

@Composable
private fun title(ro: ItemRO): String {
    // A page outside these five cases gets an empty label.
    return when(ro.page) {
        Page.MarketPage -> stringResource(id = R.string.main_tab_title_market)
        Page.AssetsPage -> stringResource(id = R.string.main_tab_title_assets)
        Page.OrderPage -> stringResource(id = R.string.main_tab_title_trade)
        Page.InsightsPage -> stringResource(id = R.string.main_tab_title_insight)
        Page.EarnPage -> stringResource(id = R.string.main_tab_title_earn)
        else -> { "" }
    }
}

@Composable
private fun icon(ro: ItemRO): Int? {
    // Keyed on ro.page, so the drawable lookup only reruns when the item's page changes.
    return remember(ro.page) { when(ro.page) {
        Page.MarketPage -> R.drawable.fds__ic_navigation_market_indicator
        Page.AssetsPage -> R.drawable.fds__ic_navigation_asset
        Page.OrderPage -> R.drawable.fds__ic_navigation_order
        Page.InsightsPage -> R.drawable.fds__ic_navigation_insight
        Page.EarnPage -> R.drawable.fds__ic_navigation_earn
        else -> { null }
    } }
}

@Composable
private fun contentColor(selected: Boolean): Color {
    return if(selected)
        PrexTheme.fdsColor.contentDefaultLevel5
    else
        PrexTheme.fdsColor.contentDefaultLevel1
}

private fun AnalyticsHelper.sendTabClickEvent(ro: ItemRO) {
    // Only the order page sends an event; taps on all other tabs are not tracked here.
    if(ro.page == Page.OrderPage) {
        sendEvent(AnalyticsEvent.MarketTabClick)
    }
}

@Composable
private fun rememberNavigateToTab(
    navController: NavHostController,
    type: RegulationType,
): (Page, Map<String, Any>?)-> Unit {
    val sharedPrefHelper = LocalSharedPreferenceHelper.current
    val viewModel = LocalMainViewModel.current
    // Only the preference helper and the regulation type are remember keys.
    return remember(sharedPrefHelper, type) {
        {  page, params
            ->
            if (page == Page.OrderPage) {
                // The saved symbol of the last visited order form is used. When none is saved, BTC
                // is used as the default, as a spot symbol under spot-only regulation and as a
                // perpetual symbol otherwise.
                val preferenceKeyOrderFormLatestVisitSymbol = sharedPrefHelper
                    .load("PREFERENCE_KEY_ORDER_FORM_LATEST_VISIT_SYMBOL",
                        if(type.isSpotOnlyRegulation()) {
                            "BTC".currencyToSpotSymbol()
                        } else {
                            "BTC".currencyToPerpetualSymbol()
                        }
                    )
                val navigateParams = mutableMapOf<String, Any>(
                    NavigationParamKey.Symbol.key to preferenceKeyOrderFormLatestVisitSymbol,
                    NavigationParamKey.OrderAttributionType.key to OrderAttributionType.TRADE_TAB
                )
                // The caller's params are added after the defaults, so a params entry with the
                // Symbol or OrderAttributionType key replaces the default value; null params add
                // nothing.
                navigateParams.putAll(params ?: emptyMap())
                viewModel.store.dispatchLoginWaitingAction(
                    action = PageNavigateAction(
                        page = page,
                        param = navigateParams,
                    )
                )
            } else if (page == Page.AssetsPage) {
                // The assets page also waits on the login-gated dispatch, but its params go on
                // unchanged and may be null, and the call passes false as its second argument.
                viewModel.store.dispatchLoginWaitingAction(
                    action = PageNavigateAction(
                        page = page,
                        param = params
                    ),
                    false,
                )
            } else {
                // All pages other than order and assets use the nav controller directly, with no
                // login-waiting step.
                navController.navigateTo(page, params)
            }
        }
    }
}
