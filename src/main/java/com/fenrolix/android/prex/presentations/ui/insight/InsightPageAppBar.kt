/*
 * Builds the full-width app bar for the insights page from the page state. The navigation slot
 * reads the login, tier, dot, tooltip and placeholder flags, passes them to AssetAppBarNavigation
 * and routes its user-status click to the view model's settings action. The centered "Insights"
 * title shows only while pageTitleVisibleState is true. The same flag hides the reward hub tooltip
 * in the actions slot, where placeholder mode also hides the gift icon.
 */
package com.fenrolix.android.prex.presentations.ui.insight

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.presentations.ui.asset.AssetAppBarNavigation
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.core.widget.RewardHubAppBarAction

/**
 * Both State holders are read inside the slot lambdas rather than here, so each slot uses the
 * values current when that slot composes.
 */
@Composable
internal fun insightPageAppBar(
    viewModel: InsightViewModel,
    roState: State<InsightPageRO>,
    pageTitleVisibleState: State<Boolean>
) {
    // The 12.dp horizontal padding applies to the whole bar, so the navigation, title and actions
    // are all inset from the screen edges.
    PrexAppBar(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        navigation = PrexAppBarNavigation.Custom {
            // These flags are read from roState.value when this slot composes, and a later change
            // to the page state gives new values on the next recomposition.
            val isLoggedIn = roState.value.isLogin
            val userTierStatus = roState.value.userTierStatus
            val showAppBarDot = roState.value.showAppBarDot
            val showDiscoverVIPBenefitToolTip = roState.value.showDiscoverVIPBenefitToolTip
            // The placeholder flag feeds showSlashPriceLevel here, while in the actions slot its
            // negation decides whether the gift icon is shown.
            val showPlaceHolder = roState.value.showPlaceHolder
            // remember keyed on viewModel keeps one lambda instance across recompositions and
            // makes a new one only when a different view model is passed in.
            val onClickSettings = remember(viewModel) {
                { viewModel.userAction.onClickSettings() }
            }

            // isReadable takes showAppBarDot, and onClickUserStatus triggers the settings action.
            AssetAppBarNavigation(
                isLogin = isLoggedIn,
                fncStatus = userTierStatus,
                isReadable = showAppBarDot,
                showDiscoverVIPBenefitToolTip = showDiscoverVIPBenefitToolTip,
                showSlashPriceLevel = showPlaceHolder,
                onClickUserStatus = onClickSettings
            )
        },
        title = {
            if (pageTitleVisibleState.value) {
                // When pageTitleVisibleState is false the title slot emits nothing; when it is
                // true the text fills the width and is center-aligned between navigation and
                // actions.
                PrexText(
                    text = "Insights",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = PrexTheme.typeScale.titleStrongXS,
                    color = PrexTheme.fdsColor.contentDefaultLevel4
                )
            }
        },
        actions = {
            val showPlaceHolder = roState.value.showPlaceHolder
            val rewardHubAppBarActionRO = roState.value.rewardHubAppBarActionRO
            val showNotificationCenter = roState.value.showNotificationCenter
            val showNewNotificationBadge = roState.value.showNewNotificationBadge
            val pageTitleVisible = pageTitleVisibleState.value
            val onRewardHubClick = remember(viewModel) {
                { viewModel.userAction.onRewardHubIconClicked() }
            }
            val onNotificationCenterClick = remember(viewModel) {
                { viewModel.userAction.onNotificationCenterIconClicked() }
            }
            val onCoordinatesChanged: (LayoutCoordinates) -> Unit = remember {
                { _ -> }
            }

            RewardHubAppBarAction(
                showGiftIcon = !showPlaceHolder,
                rewardHubRO = rewardHubAppBarActionRO,
                showNotificationIcon = showNotificationCenter,
                showNotificationRedDot = showNewNotificationBadge,
                hideToolTip = pageTitleVisible,
                onGiftClick = onRewardHubClick,
                onNotificationClick = onNotificationCenterClick,
                onGiftPositioned = onCoordinatesChanged
            )
        }
    )
}
