package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.common.getRefereePageUrl
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * Opens the referee web page when both hold:
 *   1. Referral codes are enabled in remote config.
 *   2. The user signed up through a referral and has no recorded app login yet
 *      (`lastAppLoginAt == "Unknown"`).
 */
internal suspend fun ReferralActionProcessor.checkRefereeSignIn(
    collector: FlowCollector<Action>,
    action: CheckRefereeSignInAction,
) {
    val isReferralEnabled = remoteConfigRepository.referralCodeEnable()
    val user = action.user
    // This compares against the exact string "Unknown"; any other value counts as a recorded login
    // and skips navigation.
    val shouldEmitNavigation = user.isReferralSignUp && user.lastAppLoginAt == "Unknown"

    // Returning without emitting leaves the caller's flow empty.
    if (!isReferralEnabled || !shouldEmitNavigation) return

    val url = getRefereePageUrl(deviceHelper, remoteConfigRepository)
    val urlWithParam = url
    collector.emit(
        PageNavigateAction(
            Page.WebPage,mapOf(
                NavigationParamKey.Url.key to urlWithParam,
                NavigationParamKey.ShowControlBar.key to false,
                NavigationParamKey.ShowOverlayCloseIcon.key to true
            )
        )
    )
}
