/*
 * Builds the asset page's reward hub and notification app bar action. invoke reads flags from the
 * AssetRO snapshot and the title visibility state, then passes them with view-model click
 * callbacks to RewardHubAppBarAction. It also writes the icon's reported LayoutCoordinates into
 * the MutableState passed in at construction.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.LayoutCoordinates

import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.widget.RewardHubAppBarAction

// Scope: Lambda for reward hub icon in AppBar
internal class AssetPageRowContentRewardHub(
    private val assetRO: AssetRO,
    private val viewModel: AssetViewModel,
    private val pageTitleVisible: State<Boolean>,
    private val rewardHubIconLayoutCoordinates: MutableState<LayoutCoordinates?>,
) {
    @Composable
    operator fun invoke(scope: RowScope, prexAppBarStyle: PrexAppBarStyle) {
        // The icon shows only when the placeholder is off and the action model asks for it. For
        // example, showPlaceHolder true hides it whatever showRewardHubIcon says.
        val showRewardHubIcon = assetRO.showPlaceHolder.not() && assetRO.rewardHubAppBarActionRO.showRewardHubIcon
        val rewardHubAppBarActionRO = assetRO.rewardHubAppBarActionRO
        val showNotificationCenter = assetRO.showNotificationCenter
        val showNewNotificationBadge = assetRO.showNewNotificationBadge
        val pageTitleVisibleValue = pageTitleVisible.value
     // Keyed on viewModel, so recompositions reuse the same lambda until a different view model is
     // passed.
     val onRewardHubClick = remember(viewModel) { { viewModel.clickRewardHub() } }
     val onNotificationCenterClick = remember(viewModel) { { viewModel.clickNotificationCenter() } }
        // Each positioning callback overwrites the stored coordinates, so the state holds the
        // icon's latest layout.
        val onRewardHubIconPositioned = remember { { layoutCoordinates: LayoutCoordinates -> rewardHubIconLayoutCoordinates.value = layoutCoordinates } }
        RewardHubAppBarAction(
            showRewardHubIcon,
            rewardHubAppBarActionRO,
            showNotificationCenter,
            showNewNotificationBadge,
            pageTitleVisibleValue,
            onRewardHubClick,
            onNotificationCenterClick,
            onRewardHubIconPositioned,
        )
    }
}
