package com.fenrolix.android.prex.presentations.ui.challenge

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.fenrolix.android.prex.presentations.ui.asset.AssetAppBarNavigation
import com.fenrolix.challenge.presentation.home.ChallengeHomeRO
import com.fenrolix.challenge.presentation.home.ChallengeUserAction
import com.fenrolix.core.component.PrexAppBarStyle

/**
 * App bar navigation slot of the challenge page; opens the settings on click.
 */
internal class ChallengePageNavigationAction(
    val ro: ChallengeHomeRO,
    val challengeUserAction: ChallengeUserAction,
    val pageTitleVisibleDelegate: State<Boolean>,
) {

    /**
     * Reading pageTitleVisibleDelegate.value here makes this slot recompose whenever the title
     * visibility changes.
     */
    @Composable
    operator fun invoke(scope: RowScope, style: PrexAppBarStyle) {
        val login = ro.isLogin
        val userTierStatus = ro.userTierStatus
        val showAppbarDot = ro.showAppbarDot
        // The VIP tooltip is hidden while the page title is shown in the app bar.
        val showTooltip = ro.showDiscoverVIPBenefitToolTip && !pageTitleVisibleDelegate.value
        val showPlaceHolder = ro.showPlaceHolder
        // Keyed on challengeUserAction, so the click lambda keeps its identity across
        // recompositions and is rebuilt only when the handler object changes.
        val onClickSettings: () -> Unit = remember(challengeUserAction) {
            { challengeUserAction.onClickSettings() }
        }
        AssetAppBarNavigation(login, userTierStatus, showAppbarDot, showTooltip, showPlaceHolder, onClickSettings)
    }
}
