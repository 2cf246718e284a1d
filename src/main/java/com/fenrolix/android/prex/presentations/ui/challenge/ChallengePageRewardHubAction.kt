/*
 * Renders the challenge page's app bar actions by passing the reward hub, notification and
 * placeholder fields of ChallengeHomeRO to RewardHubAppBarAction, along with remembered click
 * callbacks. Clicks go to ChallengeUserAction, and the reward hub icon's coordinates are written
 * to a MutableState that the caller owns.
 */
package com.fenrolix.android.prex.presentations.ui.challenge

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.LayoutCoordinates
import com.fenrolix.challenge.presentation.home.ChallengeHomeRO
import com.fenrolix.challenge.presentation.home.ChallengeUserAction
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.widget.RewardHubAppBarAction

/**
 * App bar action slot of the challenge page with the reward hub and notification center buttons.
 */
internal class ChallengePageRewardHubAction(
    val ro: ChallengeHomeRO,
    val challengeUserAction: ChallengeUserAction,
    val pageTitleVisibleDelegate: State<Boolean>,
    val rewardHubIconLayoutCoordinatesDelegate: MutableState<LayoutCoordinates?>,
) {

    @Composable
    operator fun invoke(scope: RowScope, style: PrexAppBarStyle) {
        val showPlaceHolder = ro.showPlaceHolder
        val rewardHubAppBarActionRO = ro.rewardHubAppBarActionRO
        val showNotificationCenter = ro.showNotificationCenter
        val showNewNotificationBadge = ro.showNewNotificationBadge
        // Reading the State here makes this slot recompose whenever title visibility changes.
        val pageTitleVisible = pageTitleVisibleDelegate.value
        // Keyed on challengeUserAction, so the lambda is recreated only when the action handler
        // changes and keeps the same identity across recompositions.
        val onClickRewardHub: () -> Unit = remember(challengeUserAction) {
            { challengeUserAction.onClickRewardHub() }
        }
        val onClickNotificationCenter: () -> Unit = remember(challengeUserAction) {
            { challengeUserAction.onClickNotificationCenter() }
        }
        // Keeps the reward hub icon position for anchoring other UI to it.
        val onRewardHubIconPositioned: (LayoutCoordinates) -> Unit = remember {
            { coordinates -> rewardHubIconLayoutCoordinatesDelegate.value = coordinates }
        }
        // The first argument is the negation of showPlaceHolder, so it is true only while no
        // placeholder is shown.
        RewardHubAppBarAction(
            !showPlaceHolder,
            rewardHubAppBarActionRO,
            showNotificationCenter,
            showNewNotificationBadge,
            pageTitleVisible,
            onClickRewardHub,
            onClickNotificationCenter,
            onRewardHubIconPositioned,
        )
    }
}
