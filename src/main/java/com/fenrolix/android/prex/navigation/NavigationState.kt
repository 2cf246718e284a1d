/*
 * Turns the controller's current back stack entry into a Compose State that is true only when the
 * current route equals the Market, Assets, Insights or Earn page path. The route is first mapped
 * to a Page, and that Page is then checked by getShowBottomBar.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.fenrolix.core.navigation.Page

@Composable
fun showBottomBarAsState(controller: NavController): State<Boolean> {
    val currentState = controller.currentBackStackEntryAsState()
    // Keyed on the current entry, so a new derivedStateOf is built each time the back stack
    // changes.
    val showBottomBar = remember(currentState.value) {
        derivedStateOf {
            // A null entry, a null destination or any other route maps to null, which ends as
            // false.
            val currentPage = when (currentState.value?.destination?.route) {
                Page.MarketPage.getPath() -> Page.MarketPage
                Page.AssetsPage.getPath() -> Page.AssetsPage
                Page.InsightsPage.getPath() -> Page.InsightsPage
                Page.EarnPage.getPath() -> Page.EarnPage
                else -> null
            }
            currentPage?.getShowBottomBar() ?: false
        }
    }

    return showBottomBar
}

/**
 * A page mapped in the when above but not listed here gets false.
 */
private fun Page.getShowBottomBar() = this == Page.MarketPage ||
        this == Page.AssetsPage ||
        this == Page.InsightsPage ||
        this == Page.EarnPage
