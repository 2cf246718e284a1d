/*
 * Turns UI view changes and domain states into new EarnVO snapshots for the Earn screen. Each
 * private reducer is a suspend function of (action, current model). It casts the action to the
 * class it is registered under and returns a copy of the model with a few fields replaced, often
 * inside the nested challengeTabVO or stakeOverviewVO. The public changeReducers map links each
 * action class to its reducer, so a reducer can be looked up by the action's class. Several
 * reducers write the same fields (socketConnected, apiResponseStatus, the loaded flags, the tab
 * red dots), so the resulting state depends on the order in which actions are reduced. A few
 * reducers also invoke callbacks carried on the action before returning.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import com.fenrolix.android.domain.domain.auth.BiometricLoginState
import com.fenrolix.android.domain.domain.auth.LogoutState
import com.fenrolix.android.domain.domain.challenge.ChallengeInitState
import com.fenrolix.android.domain.domain.challenge.ChallengeTabInfoLoadedState
import com.fenrolix.android.domain.domain.challenge.ChallengeTypeSelectedState
import com.fenrolix.android.domain.domain.challenge.LaunchAirdropClaimFailedState
import com.fenrolix.android.domain.domain.challenge.LaunchAirdropClaimInProgressState
import com.fenrolix.android.domain.domain.challenge.LaunchAirdropClaimSucceedState
import com.fenrolix.android.domain.domain.challenge.LaunchAirdropRegisterFailedState
import com.fenrolix.android.domain.domain.challenge.LaunchAirdropRegisterInProgressState
import com.fenrolix.android.domain.domain.challenge.LaunchAirdropRegisterSucceedState
import com.fenrolix.android.domain.domain.challenge.LaunchAirdropShowKycLevelNotQualifiedState
import com.fenrolix.android.domain.domain.challenge.NewLaunchAirdropEventCheckedState
import com.fenrolix.android.domain.domain.challenge.NewSparksAuctionEventCheckedState
import com.fenrolix.android.domain.domain.challenge.NewTradingCompetitionEventCheckedState
import com.fenrolix.android.domain.domain.challenge.TradingCompetitionRegisterFailedState
import com.fenrolix.android.domain.domain.challenge.TradingCompetitionRegisterInProgressState
import com.fenrolix.android.domain.domain.challenge.TradingCompetitionRegisterSucceedState
import com.fenrolix.android.domain.domain.challenge.TradingCompetitionsLoadFailedState
import com.fenrolix.android.domain.domain.challenge.TradingCompetitionsRefreshingState
import com.fenrolix.android.domain.domain.challenge.UpdateAirdropCacheState
import com.fenrolix.android.domain.domain.challenge.UpdateLaunchAirdropsSuccessState
import com.fenrolix.android.domain.domain.challenge.UpdateMissionsSuccessState
import com.fenrolix.android.domain.domain.challenge.UpdateSparksAuctionsSuccessState
import com.fenrolix.android.domain.domain.challenge.UpdateTradingCompetitionsSuccessState
import com.fenrolix.android.domain.domain.earn.EarnInitState
import com.fenrolix.android.domain.domain.earn.EarnLoadedState
import com.fenrolix.android.domain.domain.earn.EarnSelectedCurrencyInHistoryChangedState
import com.fenrolix.android.domain.domain.earn.LaunchpoolAutoConvertChangedState
import com.fenrolix.android.domain.domain.earn.StakeLoadedState
import com.fenrolix.android.domain.domain.earn.TabChangedState
import com.fenrolix.android.domain.domain.global.LatestAppVersionState
import com.fenrolix.android.domain.domain.global.NewVersionExistState
import com.fenrolix.android.domain.domain.rewardHub.RewardHubTasksCheckedState
import com.fenrolix.android.entities.auth.UserTierVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.challenge.ChallengeType
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.common.http.ApiResponseStatus
import com.fenrolix.android.entities.earn.EarnVO
import com.fenrolix.android.entities.earn.challenge.ChallengeTabVO
import com.fenrolix.android.entities.rewardHub.RewardHubTasksVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import kotlin.reflect.KClass

/**
 * Holds no mutable state. Every reducer builds a new EarnVO with copy and never writes to the
 * incoming model, so the previous snapshot stays as it was.
 */
internal object EarnViewChangeReducers {

    /**
     * A wallet-map update is also the signal that the socket is live, so socketConnected becomes
     * true here; only socketDisconnected sets it back to false. The USDT entry is mirrored into
     * challengeTabVO so the challenge tab reads it without the full map.
     */
    private val reducerWalletMap: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        val a = action as EarnViewChange.ChangeWalletMap

        // Get USDT wallet from walletMap if available, otherwise an empty wallet
        val usdtWallet = a.walletMap["USDT"] ?: WalletVO.empty

        model.copy(walletMap = a.walletMap,
        socketConnected = true,
        challengeTabVO = model.challengeTabVO.copy(usdtWallet = usdtWallet))
    }

    /**
     * Replaces only usdRate. The logout reducer is the only other place that writes it.
     */
    private val reducerUsdRate: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        val a = action as EarnViewChange.ChangeUsdRate
        model.copy(usdRate = a.usdRate)

    }

    /**
     * Touches only the connection flag. walletMap and usdRate keep their last values until the
     * next ChangeWalletMap or a logout.
     */
    private val socketDisconnected: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        model.copy(socketConnected = false)
    }

    /**
     * Sets selectedTab, the top-level Earn tab. This is a different field from
     * selectedEarnStakeTab, which the content-tab reducer and TabChangedState write.
     */
    private val reduceChangeEarnTabType: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        val a = action as EarnViewChange.ChangeEarnTabType
        model.copy(selectedTab = a.earnTabType)
    }

    /**
     * Writes the same selectedEarnStakeTab field as reducerTabChangedState, so whichever of the
     * two actions is reduced last decides the visible content tab.
     */
    private val reduceChangeEarnContentTabType: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        val a = action as EarnViewChange.ChangeEarnContentTabType
        model.copy(selectedEarnStakeTab = a.earnContentTabType)
    }

    /**
     * Selecting a challenge type also clears its red dot. toMutableMap makes a new map, so the
     * previous model's tabRedDotStatus is left unchanged. Example: {TradingCompetitions: true,
     * SparksAuction: true} with SparksAuction selected gives {TradingCompetitions: true,
     * SparksAuction: false}.
     */
    private val reduceChallengeType: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        val a = action as EarnViewChange.ChangeChallengeType
        model.copy(
            challengeTabVO = model.challengeTabVO.copy(
                selectedChallengeType = a.challengeType,
                tabRedDotStatus = model.challengeTabVO.tabRedDotStatus.toMutableMap().apply {
                    set(a.challengeType, false)
                }
            )
        )
    }

    /**
     * Replaces the whole challenge tab with ChallengeTabVO.empty. This also drops usdtWallet, user
     * and userPoint, which other reducers put there. They come back only when ChangeWalletMap or
     * ChangeUserInfoAccessibleState is reduced again.
     */
    private val reduceChallengeInitState: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        model.copy(challengeTabVO = ChallengeTabVO.empty)
    }

    /**
     * Stores the symbol in initialAirdropSymbol and leaves every other challenge-tab field as it
     * was.
     */
    private val reduceSetInitialLaunchAirdropSymbolInChallengeTab: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        val a = action as EarnViewChange.SetInitialLaunchAirdropSymbolInChallengeTab
        model.copy(
            challengeTabVO = model.challengeTabVO.copy(initialAirdropSymbol = a.symbol)
        )
    }

    /**
     * Puts the action's name value into initialCompetitionUrl. No other field of the challenge tab
     * changes.
     */
    private val reduceSetInitialTradingCompetitionName: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        val a = action as EarnViewChange.SetInitialTradingCompetitionName
        model.copy(
            challengeTabVO = model.challengeTabVO.copy(initialCompetitionUrl = a.name)
        )
    }

    /**
     * Replaces the loaded challenge data wholesale and ends the refreshing state.
     * selectedChallengeType is kept from the current model, and its red dot is forced to false
     * even when the loaded status says true. Example: loaded {TradingCompetitions: true,
     * LaunchAirdrop: true} with TradingCompetitions selected gives {TradingCompetitions: false,
     * LaunchAirdrop: true}.
     */
    private val reduceChallengeTabInfoLoaded: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        val a = action as ChallengeTabInfoLoadedState
        model.copy(
            challengeTabVO = model.challengeTabVO.copy(
                isRefreshing = false,
                challengeTypes = a.challengeTypes,
                tabRedDotStatus = a.tabRedDotStatus.toMutableMap().apply {
                    set(model.challengeTabVO.selectedChallengeType, false)
                },
                competitionsVO = a.tradingCompetitions,
                launchAirdropsVO = a.launchAirdrops,
                launchAirdropCacheVO = a.launchAirdropCacheVO,
                launchAirdropShareVO = a.launchAirdropShareVO,
                missionsVO = a.missionsVO,
                missionsProgressVO = a.missionsProgressVO,
                auctionVO = a.auctionVO,
            )
        )
    }

    /**
     * Changes the selection only. Unlike reduceChallengeType, it leaves tabRedDotStatus untouched,
     * so the newly selected tab's red dot can stay on.
     */
    private val reduceChallengeTypeSelected: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        model.copy(
            challengeTabVO = model.challengeTabVO
                .copy(selectedChallengeType = (action as ChallengeTypeSelectedState).challengeType)
        )
    }

    /**
     * Only ends the refreshing indicator. The existing competitionsVO and apiResponseStatus stay
     * as they were.
     */
    private val reduceTradingCompetitionsLoadFailed: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        model.copy(
            challengeTabVO = model.challengeTabVO
                .copy(isRefreshing = false)
        )
    }

    /**
     * Sets isRefreshing to true. It goes back to false only through
     * reduceTradingCompetitionsLoadFailed or reduceChallengeTabInfoLoaded.
     */
    private val reduceTradingCompetitionsRefreshing: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        model.copy(
            challengeTabVO = model.challengeTabVO
                .copy(isRefreshing = true)
        )
    }

    /**
     * apiResponseStatus is a single field shared by the trading-competition and launch-airdrop
     * flows. Whichever request's state is reduced last is what the tab shows.
     */
    private val reduceTradingCompetitionRegisterInProgress: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        model.copy(
            challengeTabVO = model.challengeTabVO
                .copy(apiResponseStatus = ApiResponseStatus.Loading)
        )
    }

    /**
     * Marks success without replacing competitionsVO. The refreshed list arrives separately
     * through UpdateTradingCompetitionsSuccessState.
     */
    private val reduceTradingCompetitionRegisterSucceed: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        model.copy(
            challengeTabVO = model.challengeTabVO
                .copy(apiResponseStatus = ApiResponseStatus.Success)
        )
    }

    /**
     * Sets the shared status to Failure and keeps the current competition data.
     */
    private val reduceTradingCompetitionRegisterFailed: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        model.copy(
            challengeTabVO = model.challengeTabVO
                .copy(apiResponseStatus = ApiResponseStatus.Failure)
        )
    }

    /**
     * Sets the status and the competition list in one copy, so the two fields change together.
     */
    private val reduceUpdateTradingCompetitionsSuccess: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        val a = action as UpdateTradingCompetitionsSuccessState
        model.copy(
            challengeTabVO = model.challengeTabVO
                .copy(
                    apiResponseStatus = ApiResponseStatus.Success,
                    competitionsVO = a.tradingCompetitions
                )
        )
    }

    /**
     * Replaces the missions and their progress together and leaves apiResponseStatus unchanged.
     */
    private val reduceUpdateMissionsSuccess: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        val a = action as UpdateMissionsSuccessState
        model.copy(
            challengeTabVO = model.challengeTabVO
                .copy(
                    missionsVO = a.missions,
                    missionsProgressVO = a.missionsProgress,
                )
        )
    }

    /**
     * Clears only the TradingCompetitions red dot, whichever type is selected. Other entries are
     * copied over unchanged.
     */
    private val reduceNewTradingCompetitionEventChecked: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        model.copy(
            challengeTabVO = model.challengeTabVO.copy(
                tabRedDotStatus = model.challengeTabVO.tabRedDotStatus.toMutableMap().apply {
                    set(ChallengeType.TradingCompetitions, false)
                }
            )
        )
    }

    /**
     * Runs the action's onKycLevelNotQualified callback before building the new model. The
     * callback fires once each time this reducer runs, and its effect happens outside EarnVO. The
     * shared status is then set to Failure.
     */
    private val reduceLaunchAirdropShowKycLevelNotQualified: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        (action as LaunchAirdropShowKycLevelNotQualifiedState).onKycLevelNotQualified()
        model.copy(challengeTabVO = model.challengeTabVO.copy(apiResponseStatus = ApiResponseStatus.Failure))
    }

    /**
     * Same Loading transition as the competition registration. It writes the shared
     * apiResponseStatus field.
     */
    private val reduceLaunchAirdropRegisterInProgressState: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        model.copy(
            challengeTabVO = model.challengeTabVO
                .copy(apiResponseStatus = ApiResponseStatus.Loading)
        )
    }

    /**
     * Registration success carries a fresh airdrop list, which replaces launchAirdropsVO along
     * with the Success status.
     */
    private val reduceLaunchAirdropRegisterSucceed: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        val a = action as LaunchAirdropRegisterSucceedState
        model.copy(
            challengeTabVO = model.challengeTabVO
                .copy(
                    apiResponseStatus = ApiResponseStatus.Success,
                    launchAirdropsVO = a.launchAirdrops
                )
        )
    }

    /**
     * Sets Failure and leaves launchAirdropsVO as it was.
     */
    private val reduceLaunchAirdropRegisterFailed: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        model.copy(
            challengeTabVO = model.challengeTabVO
                .copy(apiResponseStatus = ApiResponseStatus.Failure)
        )
    }

    /**
     * Calls onClaimInProgress on the action, then sets the shared status to Loading. The callback
     * runs before the copy is made.
     */
    private val reduceLaunchAirdropClaimInProgress: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        (action as LaunchAirdropClaimInProgressState).onClaimInProgress()
        model.copy(
            challengeTabVO = model.challengeTabVO
                .copy(apiResponseStatus = ApiResponseStatus.Loading)
        )
    }

    /**
     * Calls onClaimSuccess first, then stores the returned airdrop list and the Success status. If
     * the callback throws, no new model is returned.
     */
    private val reduceLaunchAirdropClaimSucceed: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        val a = action as LaunchAirdropClaimSucceedState
        a.onClaimSuccess()
        model.copy(
            challengeTabVO = model.challengeTabVO
                .copy(
                    apiResponseStatus = ApiResponseStatus.Success,
                    launchAirdropsVO = a.launchAirdrops
                )
        )
    }

    /**
     * Calls onClaimFailure, then sets Failure. Existing airdrop data is kept.
     */
    private val reduceLaunchAirdropClaimFailed: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        (action as LaunchAirdropClaimFailedState).onClaimFailure()
        model.copy(
            challengeTabVO = model.challengeTabVO
                .copy(apiResponseStatus = ApiResponseStatus.Failure)
        )
    }

    /**
     * Same shape as the claim and register successes, with no callback: status becomes Success and
     * the list is replaced.
     */
    private val reduceUpdateLaunchAirdropsSuccess: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        val a = action as UpdateLaunchAirdropsSuccessState
        model.copy(
            challengeTabVO = model.challengeTabVO
                .copy(
                    apiResponseStatus = ApiResponseStatus.Success,
                    launchAirdropsVO = a.launchAirdrops
                )
        )
    }

    /**
     * Replaces only launchAirdropCacheVO. The status and the airdrop list stay as they are.
     */
    private val reduceUpdateAirdropCache: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        val a = action as UpdateAirdropCacheState
        model.copy(
            challengeTabVO = model.challengeTabVO
                .copy(launchAirdropCacheVO = a.cacheVO)
        )
    }

    /**
     * Clears only the LaunchAirdrop red dot in a new copy of the map.
     */
    private val reduceNewLaunchAirdropEventChecked: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        model.copy(
            challengeTabVO = model.challengeTabVO.copy(
                tabRedDotStatus = model.challengeTabVO.tabRedDotStatus.toMutableMap().apply {
                    set(ChallengeType.LaunchAirdrop, false)
                }
            )
        )
    }

    /**
     * Clears only the SparksAuction red dot in a new copy of the map.
     */
    private val reduceNewSparksAuctionEventChecked: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        model.copy(
            challengeTabVO = model.challengeTabVO.copy(
                tabRedDotStatus = model.challengeTabVO.tabRedDotStatus.toMutableMap().apply {
                    set(ChallengeType.SparksAuction, false)
                }
            )
        )
    }

    /**
     * Replaces auctionVO and leaves apiResponseStatus unchanged, unlike the airdrop and
     * competition update reducers.
     */
    private val reduceUpdateSparksAuctionsSuccess: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        val a = action as UpdateSparksAuctionsSuccessState
        model.copy(
            challengeTabVO = model.challengeTabVO
                .copy(
                    auctionVO = a.auctions
                )
        )
    }

    /**
     * Applies the signed-in user's data across the model and mirrors user and userPoint into the
     * challenge tab. showNotificationCenter is forced to true until Earn data has loaded; after
     * that, the value set by reducerEarnLoadedState is kept. The VIP tooltip flag is the inverse
     * of the stored never-show setting, so neverShow true gives false.
     */
    private val reducerUserInfoAccessibleState: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        val a = action as EarnViewChange.ChangeUserInfoAccessibleState
        model.copy(
            isLogin = true,
            showLoginPage = false,
            user = a.userInfoAccessibleState.user,
            challengeTabVO = model.challengeTabVO.copy(user = a.userInfoAccessibleState.user, userPoint = a.userInfoAccessibleState.userPoint),
            userTier = a.userInfoAccessibleState.userTier,
            userBlockInfo = a.userInfoAccessibleState.userBlockInfo,
            userKycStatus = a.userInfoAccessibleState.userKycStatus,
            hasNewNotification = a.userInfoAccessibleState.user.hasUnreadNotification,
            showNotificationCenter = if (model.isEarnLoaded) model.showNotificationCenter else true,
            expandCumulativeEarningDetailBox = a.userInfoAccessibleState.deviceSpecificUserDataVO.expandCumulativeEarningDetailBox,
            stakeOverviewVO = model.stakeOverviewVO.updateNeverShowStakeHedgeNudge(a.userInfoAccessibleState.deviceSpecificUserDataVO.neverShowStakeHedgeNudgeTooltip),
            showDiscoverVIPBenefitToolTip = !a.userInfoAccessibleState.deviceSpecificUserDataVO.neverShowDiscoverVIPBenefitToolTip,
            shouldCheckShowAPRAllocationToolTip = a.userInfoAccessibleState.deviceSpecificUserDataVO.shouldCheckShowAPRAllocationToolTip,
            isSparkLaunchPoolBannerClicked = a.userInfoAccessibleState.deviceSpecificUserDataVO.isSparkLaunchPoolBannerClicked,
            isSparkLaunchPoolJoinBottomSheetShown = a.userInfoAccessibleState.deviceSpecificUserDataVO.isSparkLaunchPoolJoinBottomSheetShown,
            showStakeTabReddot = a.userInfoAccessibleState.deviceSpecificUserDataVO.showStakeTabRedDot
        )
    }

    /**
     * Registered for both LogoutState and BiometricLoginState. The as? cast gives null for any
     * action that is not a LogoutState, and the stored banner-clicked flag is then kept. Fields
     * not listed here, such as instrumentMap or challengeTabVO, carry over unchanged.
     */
    private val reducerLogoutState: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        val a = action as? LogoutState
        val deviceSpecificUserDataVO = a?.deviceSpecificUserDataVO
        model.copy(
            isSparkLaunchPoolBannerClicked = if (deviceSpecificUserDataVO != null) {
                // Taken only when the action is a LogoutState carrying device data. The value
                // stored for the device wins over the in-memory one.
                deviceSpecificUserDataVO.isSparkLaunchPoolBannerClicked
            } else {
                // Reached when the action is not a LogoutState or its device data is null.
                model.isSparkLaunchPoolBannerClicked
            },
            walletMap = PrexMutableMap(),
            usdRate = "1".toPrexNumber(PrexNumber.ZERO),
            isLogin = false,
            user = UserVO.emptyUser(),
            userTier = UserTierVO.empty,
            userBlockInfo = listOf(),
            userKycStatus = UserKycStatusVO.empty(),
            hasNewNotification = false,
            showNotificationCenter = false,
            rewardHubTasksVO = RewardHubTasksVO.empty,
            showDiscoverVIPBenefitToolTip = false,
        )
    }

    /**
     * Only hides the login page. All other fields keep their values.
     */
    private val reducerEarnInitState: suspend (Any, EarnVO) -> EarnVO = { _: Any, model: EarnVO ->
        model.copy(
            showLoginPage = false,
        )
    }

    /**
     * Copies the loaded Earn data into the model and sets isEarnLoaded. From then on,
     * reducerUserInfoAccessibleState keeps the showNotificationCenter value written here instead
     * of forcing it to true.
     */
    private val reducerEarnLoadedState: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        val a = action as EarnLoadedState
        model.copy(
            instrumentMap = a.instrumentMap,
            currencyMap = a.currencyMap,
            showNotificationCenter = a.showNotificationCenter,
            earnOverviewVO = a.earnOverview,
            showStakeTab = a.showStakeTab,
            earnAprBanners = a.earnAprBannersVO,
            estimatedEarningsToolTipBottomSheet = a.estimatedEarningsToolTipBottomSheet,
            winnersVO = a.winnersVO,
            earnPoolToolTipBottomSheet = a.earnPoolToolTipBottomSheet,
            isEarnLoaded = true,
            earnTradingBonusBenefit = a.earnTradingBonusBenefit,
            isEarnOverviewFetchedFromLogin = a.fetchFromLogin,
            enableLocalization = a.enableLocalization,
            localizedBanners = a.localizedBanners,
        )
    }

    /**
     * Adds the index with the plus operator. This builds a new collection and leaves the model's
     * current one untouched.
     */
    private val reducerUpdateExposedBannerIndex: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        val a = action as EarnViewChange.UpdateExposedBannerIndex
        model.copy(
            exposedBannerIndexSet = model.exposedBannerIndexSet + a.bannerIndex,
        )
    }

    /**
     * Resets both loaded flags. They become true again only when EarnLoadedState and
     * StakeLoadedState are reduced again. Until then, user-info updates force
     * showNotificationCenter to true.
     */
    private val reducerAuthStateChanged: suspend (Any, EarnVO) -> EarnVO = { _: Any, model: EarnVO ->
        model.copy(
            isEarnLoaded = false,
            isLaunchPoolLoaded = false,
        )
    }

    /**
     * Hides the auto-convert notice on every pool at once. The other pool fields are kept.
     */
    private val changeAutoConvertActiveSheetStatus: suspend (Any, EarnVO) -> EarnVO = { _: Any, model: EarnVO ->
        model.copy(
            stakeOverviewVO = model.stakeOverviewVO.copy(
                pools = model.stakeOverviewVO.pools.map {
                    // Each pool is copied, so the list held by the previous model is not changed.
                    it.copy(
                        showAutoConvertActive = false
                    )
                }
            )
        )
    }

    /**
     * Sets selectedEarnStakeTab from the domain state. It shares the field with
     * reduceChangeEarnContentTabType.
     */
    private val reducerTabChangedState: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        val a = action as TabChangedState
        model.copy(
            selectedEarnStakeTab = a.targetEarnTab,
        )
    }

    /**
     * Shows the login page. BackButtonPressedWhenLoginPageShown, EarnInitState and
     * ChangeUserInfoAccessibleState each hide it again.
     */
    private val reducerShowLoginPage: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        model.copy(showLoginPage = true)
    }

    /**
     * Hides the login page and changes no other field.
     */
    private val reducerBackButtonPressedWhenLoginPageShown: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        model.copy(showLoginPage = false)
    }

    /**
     * Replaces only the listed stake fields. Other stakeOverviewVO data, such as the never-show
     * nudge setting applied from user info, is carried over by copy.
     */
    private val reducerStakeLoadedState: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        val a = action as StakeLoadedState
        val response = a.stakeResponseVO
        model.copy(
            isLaunchPoolLoaded = true,
            stakeOverviewVO = model.stakeOverviewVO.copy(
                isAbuser = response.isAbuser,
                earnProgramApr = response.earnProgramApr,
                banners = response.banners,
                pools = response.pools,
                stakeHedgeNudgeRequest = a.stakeHedgeNudgeRequest,
            )
        )
    }

    /**
     * Updates the pool or pools whose id matches launchpoolId; all other pools are returned as
     * they are. Example: pools A and B with action (B, true) turn B's autoConversionOn and
     * showAutoConvertActive on and leave A as it was. If no id matches, the list is unchanged.
     */
    private val launchpoolAutoConvertChangedState: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        val a = action as LaunchpoolAutoConvertChangedState
        model.copy(
            stakeOverviewVO = model.stakeOverviewVO.copy(
                pools = model.stakeOverviewVO.pools.map {
                    // Every pool with the matching id is changed, not only the first one.
                    if (it.id == a.launchpoolId) {
                        // Both flags take isTurnOn. Turning auto-convert off therefore also hides
                        // the active notice.
                        it.copy(
                            autoConversionOn = a.isTurnOn,
                            showAutoConvertActive = a.isTurnOn
                        )
                    } else it
                }
            )
        )
    }

    /**
     * Replaces only the history currency inside earnOverviewVO. A later EarnLoadedState replaces
     * the whole earnOverviewVO with its own value.
     */
    private val earnSelectedCurrencyInHistoryChangedState: suspend (Any, EarnVO) -> EarnVO = { action: Any, model: EarnVO ->
        val a = action as EarnSelectedCurrencyInHistoryChangedState
        model.copy(
            earnOverviewVO = model.earnOverviewVO.copy(
                selectedCurrencyInHistory = a.selectedCurrencyInHistory
            )
        )
    }

    /**
     * Each key must be the exact class its reducer casts to; a mismatch throws ClassCastException
     * when that reducer runs. In mapOf a repeated key keeps only its last reducer. The inline
     * lambdas here handle the app-version flags and the stake-hedge nudge clear.
     */
    val changeReducers: Map<KClass<*>, suspend (Any, EarnVO) -> EarnVO> = mapOf(
        TabChangedState::class to reducerTabChangedState,
        EarnViewChange.ChangeWalletMap::class to reducerWalletMap,
        EarnViewChange.ChangeUsdRate::class to reducerUsdRate,
        EarnViewChange.SocketDisconnected::class to socketDisconnected,
        EarnViewChange.ChangeUserInfoAccessibleState::class to reducerUserInfoAccessibleState,
        EarnViewChange.UpdateExposedBannerIndex::class to reducerUpdateExposedBannerIndex,
        EarnViewChange.AuthStateChanged::class to reducerAuthStateChanged,
        EarnInitState::class to reducerEarnInitState,
        EarnLoadedState::class to reducerEarnLoadedState,
        LatestAppVersionState::class to { _, model -> model.copy(hasNewAppVersion = false) },
        NewVersionExistState::class to { _, model -> model.copy(hasNewAppVersion = true) },
        LogoutState::class to reducerLogoutState,
        BiometricLoginState::class to reducerLogoutState,
        RewardHubTasksCheckedState::class to { action, model ->
            val a = action as RewardHubTasksCheckedState
            // Stores both reward-hub values together. The logout reducer resets rewardHubTasksVO
            // to empty but does not write rewardHubNotificationVO.
            model.copy(
                rewardHubTasksVO = a.rewardHubTasksVO,
                rewardHubNotificationVO = a.rewardHubNotificationVO,
            )
        },
        EarnViewChange.ShowLoginPage::class to reducerShowLoginPage,
        EarnViewChange.BackButtonPressedWhenLoginPageShown::class to reducerBackButtonPressedWhenLoginPageShown,
        StakeLoadedState::class to reducerStakeLoadedState,
        LaunchpoolAutoConvertChangedState::class to launchpoolAutoConvertChangedState,
        EarnViewChange.ClearStakeHedgeNudgeRequest::class to { _, model ->
            model.copy(stakeOverviewVO = model.stakeOverviewVO.clearStakeHedgeRequest())
        },
        EarnSelectedCurrencyInHistoryChangedState::class to earnSelectedCurrencyInHistoryChangedState,
        EarnViewChange.ChangeAutoConvertActiveSheetStatus::class to changeAutoConvertActiveSheetStatus,
        EarnViewChange.ChangeEarnTabType::class to reduceChangeEarnTabType,
        EarnViewChange.ChangeEarnContentTabType::class to reduceChangeEarnContentTabType,
        EarnViewChange.ChangeChallengeType::class to reduceChallengeType,
        EarnViewChange.SetInitialLaunchAirdropSymbolInChallengeTab::class to reduceSetInitialLaunchAirdropSymbolInChallengeTab,
        EarnViewChange.SetInitialTradingCompetitionName::class to reduceSetInitialTradingCompetitionName,
        ChallengeInitState::class to reduceChallengeInitState,
        ChallengeTabInfoLoadedState::class to reduceChallengeTabInfoLoaded,
        ChallengeTypeSelectedState::class to reduceChallengeTypeSelected,
        TradingCompetitionsLoadFailedState::class to reduceTradingCompetitionsLoadFailed,
        TradingCompetitionsRefreshingState::class to reduceTradingCompetitionsRefreshing,
        TradingCompetitionRegisterInProgressState::class to reduceTradingCompetitionRegisterInProgress,
        TradingCompetitionRegisterSucceedState::class to reduceTradingCompetitionRegisterSucceed,
        TradingCompetitionRegisterFailedState::class to reduceTradingCompetitionRegisterFailed,
        UpdateTradingCompetitionsSuccessState::class to reduceUpdateTradingCompetitionsSuccess,
        NewTradingCompetitionEventCheckedState::class to reduceNewTradingCompetitionEventChecked,
        UpdateMissionsSuccessState::class to reduceUpdateMissionsSuccess,
        LaunchAirdropShowKycLevelNotQualifiedState::class to reduceLaunchAirdropShowKycLevelNotQualified,
        LaunchAirdropRegisterInProgressState::class to reduceLaunchAirdropRegisterInProgressState,
        LaunchAirdropRegisterSucceedState::class to reduceLaunchAirdropRegisterSucceed,
        LaunchAirdropRegisterFailedState::class to reduceLaunchAirdropRegisterFailed,
        LaunchAirdropClaimInProgressState::class to reduceLaunchAirdropClaimInProgress,
        LaunchAirdropClaimSucceedState::class to reduceLaunchAirdropClaimSucceed,
        LaunchAirdropClaimFailedState::class to reduceLaunchAirdropClaimFailed,
        UpdateLaunchAirdropsSuccessState::class to reduceUpdateLaunchAirdropsSuccess,
        UpdateAirdropCacheState::class to reduceUpdateAirdropCache,
        NewLaunchAirdropEventCheckedState::class to reduceNewLaunchAirdropEventChecked,
        UpdateSparksAuctionsSuccessState::class to reduceUpdateSparksAuctionsSuccess,
        NewSparksAuctionEventCheckedState::class to reduceNewSparksAuctionEventChecked,

    )
}
