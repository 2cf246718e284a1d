/*
 * Chooses which strip to draw for the selected bottom-bar page, using only one MainScreenRO. On
 * Market and Assets the user strip banner wins when it is visible. Market, Insights and Earn show
 * the leaderboard when its data asks for it. Each of these branches otherwise falls back to a
 * neutral4 divider.
 */
package com.fenrolix.android.prex.presentations.ui.main.tooltip

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.presentations.ui.LocalMainViewModel
import com.fenrolix.android.prex.presentations.ui.competition.LeaderBoard
import com.fenrolix.android.prex.presentations.ui.main.MainScreenRO
import com.fenrolix.android.prex.presentations.ui.main.bottomNavigation.currentBottomBarItemAsState
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.theme.PrexTheme

@Composable
fun Tooltip(
    ro : MainScreenRO
) {
    // The selected item is read as state, so switching tabs recomposes this and swaps the strip; a
    // null item or any unlisted page draws nothing.
    when (currentBottomBarItemAsState(ro = ro.bottomNavigationsRO).value?.page) {
        Page.MarketPage -> MarketTooltip(ro = ro)
        Page.AssetsPage -> AssetsTooltip(ro = ro)
        Page.InsightsPage -> InsightTooltip(ro = ro)
        Page.EarnPage -> EarnTooltip(ro = ro)
        else -> {}
    }
}

@Composable
private fun MarketTooltip(
    ro : MainScreenRO
) {
    // The view model's userAction is taken from the composition local only to supply the
    // leaderboard's view-more callback.
    val userAction = LocalMainViewModel.current.userAction
    // When both are flagged, only the banner is shown and the leaderboard is hidden.
    if (ro.userStripBannerRO.visible) {
        UserStripBanner(
            modifier = Modifier.heightIn(min = 44.dp),
            ro = ro.userStripBannerRO
        )
    } else {
        if (ro.leaderBoardUiData.isShow) {
            // isVisible is passed as true because the isShow check above already decides whether
            // to show it.
            LeaderBoard(
                isVisible = true,
                leaderBoardUiData = ro.leaderBoardUiData,
                onClickViewMore = userAction::openTradingCompetitionsRanking
            )
        } else {
            // With neither banner nor leaderboard, a divider still separates this area.
            PrexDivider(color = PrexTheme.color.neutral4)
        }
    }
}

@Composable
private fun AssetsTooltip(
    ro : MainScreenRO
) {
    // Assets has no leaderboard branch: it shows the banner or a divider.
    if (ro.userStripBannerRO.visible) {
        UserStripBanner(
            modifier = Modifier.heightIn(min = 44.dp),
            ro = ro.userStripBannerRO
        )
    } else {
        PrexDivider(color = PrexTheme.color.neutral4)
    }
}

@Composable
private fun InsightTooltip(
    ro : MainScreenRO
) {
    val userAction = LocalMainViewModel.current.userAction
    // Insights ignores the banner flag entirely; Earn below follows the same rule.
    if (ro.leaderBoardUiData.isShow) {
        LeaderBoard(
            isVisible = true,
            leaderBoardUiData = ro.leaderBoardUiData,
            onClickViewMore = userAction::openTradingCompetitionsRanking
        )
    } else {
        PrexDivider(color = PrexTheme.color.neutral4)
    }
}

@Composable
private fun EarnTooltip(
    ro : MainScreenRO
) {
    // Earn section
    val userAction = LocalMainViewModel.current.userAction
    if (ro.leaderBoardUiData.isShow) {
        LeaderBoard(
            isVisible = true,
            leaderBoardUiData = ro.leaderBoardUiData,
            onClickViewMore =  userAction::openTradingCompetitionsRanking
        )
    } else {
        PrexDivider(color = PrexTheme.color.neutral4)
    }
}
