/*
 * Builds the asset page's settings navigation action for the app bar. invoke copies the login,
 * tier, dot, tooltip and placeholder flags from AssetRO and hands them with a settings-click
 * callback to AssetAppBarNavigation.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.fenrolix.core.component.PrexAppBarStyle

// Scope: Lambda for settings icon in AppBar
internal class AssetPageRowContentSettings(
    private val assetRO: AssetRO,
    private val viewModel: AssetViewModel,
) {
    @Composable
    operator fun invoke(scope: RowScope, prexAppBarStyle: PrexAppBarStyle) {
        val isLogin = assetRO.isLogin
        val userTierStatus = assetRO.userTierStatus
        val showAppbarDot = assetRO.showAppbarDot
        val showDiscoverVIPBenefitToolTip = assetRO.showDiscoverVIPBenefitToolTip
        val showPlaceHolderAppBar = assetRO.showPlaceHolder
     // Remembered per viewModel, so recompositions reuse one lambda that calls clickSettings on
     // each tap.
     val onSettingsClick = remember(viewModel) { { viewModel.clickSettings() } }
        AssetAppBarNavigation(isLogin, userTierStatus, showAppbarDot, showDiscoverVIPBenefitToolTip, showPlaceHolderAppBar, onSettingsClick)
    }
}
