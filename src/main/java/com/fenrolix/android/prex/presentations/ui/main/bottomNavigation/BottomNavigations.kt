/*
 * Builds the bottom tab list for a regulation type and draws it, highlighting the tab whose page
 * matches the current navigation route. BottomNavigations draws the items and reads the selection
 * from currentBottomBarItemAsState. That function keeps the selection in Compose state, updated by
 * a listener on the NavHostController, so route changes recompose the bar.
 */
package com.fenrolix.android.prex.presentations.ui.main.bottomNavigation

import androidx.compose.material.BottomNavigation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.fenrolix.android.entities.i18n.RegulationType
import com.fenrolix.android.prex.presentations.ui.main.MainScreenAID
import com.fenrolix.core.base.LocalNavHostController
import com.fenrolix.core.ext.taid
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.util.PrexLog

/**
 * Spot-only regulation gets three tabs (market, order, assets); any other type gets five, adding
 * insights and earn.
 */
internal fun bottomBarRO(regulationType: RegulationType): BottomNavigationsRO =
        mutableListOf<ItemRO>().apply {
            if (regulationType.isSpotOnlyRegulation()) {
                add(ItemRO(Page.MarketPage, null, false))
                add(ItemRO(Page.OrderPage, null, false))
                add(ItemRO(Page.AssetsPage, null, false))
            } else {
                add(ItemRO(Page.MarketPage, null, false))
                add(ItemRO(Page.InsightsPage, null, false))
                add(ItemRO(Page.OrderPage, null, false))
                add(ItemRO(Page.EarnPage, null, false))
                add(ItemRO(Page.AssetsPage, null, false))
            }
        }.run { BottomNavigationsRO(items = this, regulationType) }
@Composable
internal fun BottomNavigations(
        modifier : Modifier = Modifier,
        ro : BottomNavigationsRO
) {
    val currentItem = currentBottomBarItemAsState(ro)
    BottomNavigation(
            modifier = modifier,
            backgroundColor = PrexTheme.color.neutral6,
    ) {
        ro.items.forEach {
            // Entries whose isEmpty() is true get no slot, so the rest split the width evenly
            // through weight(1f).
            if (!it.isEmpty()) {
                BottomNavigationItem(
                        modifier = Modifier
                                .weight(1f)
                                .taid(MainScreenAID.tabBottomNavigation(it.page)),
                        ro = it,
                        selected = it.page == currentItem.value?.page,
                        type = ro.regulationType
                )
            }
        }
    }
}

@Composable
internal fun currentBottomBarItemAsState(ro : BottomNavigationsRO) : State<ItemRO?> {
    // The cast throws if the provided controller is not a NavHostController.
    val navController = LocalNavHostController.current as NavHostController
    // remember keeps this state across recompositions, so a new ro does not reset it. An empty
    // item list starts it at null.
    val currentItem = remember { mutableStateOf(ro.items.firstOrNull()) }
    // Keyed on ro and navController, so when either changes the old listener is removed and a new
    // one reads the current item list.
    DisposableEffect(ro, navController) {
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            val nav = when (destination.route) {
                Page.MarketPage.getPath() -> Page.MarketPage
                Page.AssetsPage.getPath() -> Page.AssetsPage
                Page.InsightsPage.getPath() -> Page.InsightsPage
                Page.EarnPage.getPath() -> Page.EarnPage
                Page.OrderPage.getPath() -> Page.OrderPage
                else -> {
                    PrexLog.d(
                            tag = "Navigation",
                            msg = "Unknown destination for BottomNavigation: ${destination.route}." +
                                    " Will keep the current ${currentItem.value}.",
                            caller = "BottomBar.currentPageAsState"
                    )
                    // An unmatched route returns early, leaving the highlighted tab unchanged.
                    return@OnDestinationChangedListener
                }
            }
            // A page absent from this list yields null and clears the highlight. For example,
            // reaching EarnPage under the three-tab spot-only list selects nothing.
            currentItem.value = ro.items.firstOrNull { it.page == nav }
        }
        navController.addOnDestinationChangedListener(listener)
        onDispose {
            // Removing the listener on dispose stops a departed composition from receiving route
            // changes.
            navController.removeOnDestinationChangedListener(listener)
        }
    }
    return currentItem
}
