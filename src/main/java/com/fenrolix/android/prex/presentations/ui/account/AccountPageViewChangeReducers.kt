/*
 * Builds each new account screen state by copying the current AccountVO and replacing only the
 * fields a given change touches. Every reducer receives the change as Any and casts it to the
 * class it is registered under in changeReducers, so a reducer works only when reached through its
 * own key; a mismatched object throws ClassCastException. Reducers hold no state, so the result
 * depends only on the previous AccountVO, the change, and the order in which changes are applied.
 */
package com.fenrolix.android.prex.presentations.ui.account

import com.fenrolix.android.domain.domain.auth.LoggedInState
import com.fenrolix.android.domain.domain.auth.LogoutState
import com.fenrolix.android.domain.domain.global.LatestAppVersionState
import com.fenrolix.android.domain.domain.global.NewVersionExistState
import com.fenrolix.android.entities.auth.AccountUserNicknameNudge
import com.fenrolix.android.entities.auth.AccountVO
import com.fenrolix.android.entities.auth.UserPointVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.auth.leaderboard.LeaderBoardVO
import com.fenrolix.core.data.config.VersionCheckResult
import kotlin.reflect.KClass

object AccountPageViewChangeReducers {

    /**
     * Only vipBenefitsUrl and leaderBoardsUrl are taken from the change as given. The other page
     * URLs are built by appending a fixed path to webEndpoint, so an endpoint E gives accountUrl
     * "E/user/account" and termsUrl "E/policies/terms". Any other urls fields keep their previous
     * values through copy.
     */
    private val reducerUrlLoaded: suspend (Any, AccountVO) -> AccountVO = { change, account ->
        change as AccountPageViewChanges.UrlLoaded
        account.copy(
            urls = account.urls.copy(
                vipBenefitsUrl = change.vipBenefitsUrl,
                leaderBoardsUrl = change.leaderboardUrl,
                accountUrl = "${change.webEndpoint}/user/account",
                forgotUrl = "${change.webEndpoint}/forgotPassword",
                guideUrl = "${change.webEndpoint}/support/guide",
                contractUrl = "${change.webEndpoint}/support/contracts",
                termsUrl = "${change.webEndpoint}/policies/terms",
                privacyUrl = "${change.webEndpoint}/policies/privacy",
            ),
            positionHistoryEnable = change.positionHistoryEnabled,
            referralLinkEntryPointEnable = change.referralLinkEntryPointEnable,
            positionModeSettingEnable = change.positionModeSettingEnabled,
        )
    }

    /**
     * The new title replaces any earlier one, and no other field changes.
     */
    private val reducerReferralBannerTitleLoaded: suspend (Any, AccountVO) -> AccountVO = { change, account ->
        change as AccountPageViewChanges.ReferralBannerLoaded
        account.copy(
            referralBannerTitle = change.title
        )
    }

    /**
     * A disabled banner stores an empty title instead of keeping the old one, so a title shown
     * earlier is cleared when enable is false.
     */
    private val reducerLowTradingCostBannerLoaded: suspend (Any, AccountVO) -> AccountVO = { change, account ->
        change as AccountPageViewChanges.LowTradingCostBannerLoaded
        account.copy(
            lowTradingCostBannerTitle = if (change.enable) change.title  else ""
        )
    }

    /**
     * Also clears isLogoutInProgress, so the logout flag stays off once a logged-in state arrives.
     * showUserTier turns true only when the incoming tier's lastFetchedAt is strictly later than
     * the stored one; with stored 100 and incoming 200 it becomes true, while with incoming 100
     * the previous flag is kept. A null tooltip flag becomes false. Each logged-in state resets
     * nicknameNudge to None, so a nudge applies only if its change comes afterwards.
     */
    private val reducerLoggedInState: suspend (Any, AccountVO) -> AccountVO = { change, account ->
        change as LoggedInState
        account.copy(
            isLogoutInProgress = false,
            userVO = change.user,
            userKycStatusVO = change.userKycStatus,
            userTierVO = change.userTier,
            userVIPReferrerVO = change.userVIPReferrerVO,
            leaderboardVO = change.leaderBoard,
            weeklyLeaderboardsVO = change.tradingLeaderboardVO,
            hasBiometricCredentialId = change.hasBiometricCredentialId,
            showUserTier = if (change.userTier.lastFetchedAt > account.userTierVO.lastFetchedAt) true else account.showUserTier,
            deviceSpecificUserDataVO = change.deviceSpecificUserDataVO,
            point = change.userPoint,
            showPointTooltip = change.showUserPointToolTip ?: false,
            isPassKeyEnabled = change.isPassKeyEnabled,
            nicknameNudge = AccountUserNicknameNudge.None
        )
    }

    /**
     * The change is neither cast nor read. User, leaderboard and point are reset to their empty
     * values, while the KYC status, tier, weekly leaderboards and other fields keep their previous
     * values.
     */
    private val reducerLogoutState: suspend (Any, AccountVO) -> AccountVO = { change, account ->
        account.copy(
            isLogoutInProgress = false,
            userVO = UserVO.emptyUser(),
            leaderboardVO = LeaderBoardVO.empty(),
            point = UserPointVO.empty
        )
    }

    /**
     * Clears hasNewAppVersion but leaves newAppVersion as it was.
     */
    private val reducerLatestAppVersionState: suspend (Any, AccountVO) -> AccountVO = { change, account ->
        change as LatestAppVersionState
        account.copy(
            versionCheckVO = change.versionCheckVO,
            currentAppVersion = change.versionCheckVO.currentVersion,
            hasNewAppVersion = false
        )
    }

    /**
     * Sets versionCheckVO and currentAppVersion the same way as the latest-version reducer.
     * hasNewAppVersion is set to true for every result, including NONE.
     */
    private val reducerNewVersionExistState: suspend (Any, AccountVO) -> AccountVO = { change, account ->
        change as NewVersionExistState
        account.copy(
            versionCheckVO = change.versionCheckVO,
            currentAppVersion = change.versionCheckVO.currentVersion,
            newAppVersion = when (change.versionCheckResult) {
                // A recommended update shows the recommended version, while a forced update shows
                // the minimum version the app must reach.
                VersionCheckResult.RECOMMEND_UPDATE_TO_LATEST -> change.versionCheckVO.recommendedVersion
                VersionCheckResult.ENFORCE_UPDATE_TO_LATEST -> change.versionCheckVO.minimumVersion
                // With NONE, newAppVersion becomes null even though hasNewAppVersion is still set
                // to true.
                VersionCheckResult.NONE -> null
            },
            hasNewAppVersion = true,
        )
    }

    /**
     * Replaces only the nudge; a later logged-in state resets it to None.
     */
    private val reducerAccountUserNicknameNudgeLoaded: suspend (Any, AccountVO) -> AccountVO = { change, account ->
        account.copy(
            nicknameNudge = (change as AccountPageViewChanges.AccountUserNicknameNudgeLoaded).nudge
        )
    }

    /**
     * Copies the regulation type from the change and leaves every other field unchanged.
     */
    private val reducerChangeRegulationType: suspend (Any, AccountVO) -> AccountVO = { change, account ->
        account.copy(
            regulationType = (change as AccountPageViewChanges.ChangeRegulationType).regulationType
        )
    }

    /** Maps each change type to the reducer that applies it to the account state. */
    val changeReducers: Map<KClass<*>, suspend (Any, AccountVO) -> AccountVO> = mapOf(
        AccountPageViewChanges.PullToRefresh::class to { _, account -> account.copy(isRefreshing = true) },
        AccountPageViewChanges.UrlLoaded::class to reducerUrlLoaded,
        AccountPageViewChanges.ReferralBannerLoaded::class to reducerReferralBannerTitleLoaded,
        AccountPageViewChanges.LowTradingCostBannerLoaded::class to reducerLowTradingCostBannerLoaded,
        AccountPageViewChanges.VipBenefitBannerLoaded::class to { change, account ->
            account.copy(vipBenefitsBannerVO = (change as AccountPageViewChanges.VipBenefitBannerLoaded).vipBenefitBanner)
        },
        AccountPageViewChanges.LogoutInProgress::class to { _, account -> account.copy(isLogoutInProgress = true) },
        AccountPageViewChanges.AccountUserNicknameNudgeLoaded::class to reducerAccountUserNicknameNudgeLoaded,

        LoggedInState::class to reducerLoggedInState,
        LogoutState::class to reducerLogoutState,
        LatestAppVersionState::class to reducerLatestAppVersionState,
        NewVersionExistState::class to reducerNewVersionExistState,
        AccountPageViewChanges.ChangeRegulationType::class to reducerChangeRegulationType,
    )
}
