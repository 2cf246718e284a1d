/*
 * Keeps every feature's sub-state together in one immutable snapshot, extending the core AppState
 * base class. The states getter lists those sub-states in a fixed order, and both findState and
 * nullStates work from that list. The derived flags and accessors read authState,
 * maintenanceState, networkState, oAuthState and i18nState and test which subtype each one
 * currently holds, so callers never need to cast. When authState is not UserInfoAccessibleState,
 * the user-data accessors return empty fallbacks instead of failing.
 */
package com.fenrolix.android.prex

import com.fenrolix.android.domain.domain.addStake.AddStakeState
import com.fenrolix.android.domain.domain.adjustasset.AdjustAssetState
import com.fenrolix.android.domain.domain.asset.AssetState
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.IsLoginProcess
import com.fenrolix.android.domain.domain.auth.LoggedInState
import com.fenrolix.android.domain.domain.auth.LogoutReason
import com.fenrolix.android.domain.domain.auth.LogoutState
import com.fenrolix.android.domain.domain.auth.UserInfoAccessibleState
import com.fenrolix.android.domain.domain.banner.BannerState
import com.fenrolix.android.domain.domain.bidSparks.BidSparksState
import com.fenrolix.android.domain.domain.challenge.ChallengeState
import com.fenrolix.android.domain.domain.conversion.ConversionState
import com.fenrolix.android.domain.domain.deposit.DepositState
import com.fenrolix.android.domain.domain.developerMode.DeveloperModeState
import com.fenrolix.android.domain.domain.earn.EarnState
import com.fenrolix.android.domain.domain.earn.earnHistory.EarnHistoryState
import com.fenrolix.android.domain.domain.feed.FeedState
import com.fenrolix.android.domain.domain.global.AppVersionState
import com.fenrolix.android.domain.domain.global.I18nFetchSuccessState
import com.fenrolix.android.domain.domain.global.I18nState
import com.fenrolix.android.domain.domain.global.LanguageState
import com.fenrolix.android.domain.domain.global.PendingNavigationState
import com.fenrolix.android.domain.domain.global.SnapshotSpecUpdateState
import com.fenrolix.android.domain.domain.history.PnLHistoryState
import com.fenrolix.android.domain.domain.insight.InsightState
import com.fenrolix.android.domain.domain.leaderboard.WeeklyLeaderboardState
import com.fenrolix.android.domain.domain.maintenance.FinishMaintenanceState
import com.fenrolix.android.domain.domain.maintenance.InProgressMaintenanceState
import com.fenrolix.android.domain.domain.maintenance.MaintenanceCheckingState
import com.fenrolix.android.domain.domain.maintenance.MaintenanceState
import com.fenrolix.android.domain.domain.message.MessageState
import com.fenrolix.android.domain.domain.mfa.MfaState
import com.fenrolix.android.domain.domain.my.MyPageState
import com.fenrolix.android.domain.domain.navigation.NavigateState
import com.fenrolix.android.domain.domain.network.NetworkState
import com.fenrolix.android.domain.domain.network.WebSocketConnectedState
import com.fenrolix.android.domain.domain.network.WebSocketDisconnectedState
import com.fenrolix.android.domain.domain.notificationcenter.NotificationCenterState
import com.fenrolix.android.domain.domain.notificationcenter.settings.NotificationCenterSettingsState
import com.fenrolix.android.domain.domain.nps.NpsState
import com.fenrolix.android.domain.domain.nudge.NudgeState
import com.fenrolix.android.domain.domain.pageResources.PageResourceState
import com.fenrolix.android.domain.domain.passkey.manage.PassKeyManageState
import com.fenrolix.android.domain.domain.passkey.verification.PassKeyVerificationState
import com.fenrolix.android.domain.domain.positionMode.PositionModeState
import com.fenrolix.android.domain.domain.profitBoostLanding.ProfitBoostLandingState
import com.fenrolix.android.domain.domain.recurring.add.AddRecurringState
import com.fenrolix.android.domain.domain.recurring.history.RecurringHistoryState
import com.fenrolix.android.domain.domain.recurring.list.RecurringListState
import com.fenrolix.android.domain.domain.referral.ReferralState
import com.fenrolix.android.domain.domain.rewardHub.RewardHubState
import com.fenrolix.android.domain.domain.security.SecurityState
import com.fenrolix.android.domain.domain.selectAsset.SelectAssetState
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareTradePerformanceState
import com.fenrolix.android.domain.domain.startup.StartUpState
import com.fenrolix.android.domain.domain.symbolInfoPip.SymbolInfoPipState
import com.fenrolix.android.domain.domain.tfa.TfaState
import com.fenrolix.android.domain.domain.tradingIdea.TradingIdeaFeedState
import com.fenrolix.android.domain.domain.tradingIdea.economicEvents.EconomicEventsState
import com.fenrolix.android.domain.domain.userprofile.UserProfileState
import com.fenrolix.android.domain.domain.userprofile.edit.EditUserProfileState
import com.fenrolix.android.domain.domain.wallet.WalletState
import com.fenrolix.android.domain.domain.wallet.dialog.WalletDialogState
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit.AddressBookEditState
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list.AddressBookListState
import com.fenrolix.android.domain.domain.withdrawalV2.amount.WithdrawalAmountState
import com.fenrolix.android.domain.domain.withdrawalV2.form.WithdrawalFormState
import com.fenrolix.android.domain.domain.withdrawalV2.setting.WithdrawalSettingState
import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO
import com.fenrolix.android.entities.auth.UserBlockVO
import com.fenrolix.android.entities.auth.UserPointVO
import com.fenrolix.android.entities.auth.UserTierVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.i18n.RegulationType
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.auth.closeAccount.CloseAccountState
import com.fenrolix.auth.kyc.KycState
import com.fenrolix.auth.oauth.OAuthLoadedState
import com.fenrolix.auth.oauth.OAuthState
import com.fenrolix.challenge.domain.launchAirdrop.share.LaunchAirdropShareState
import com.fenrolix.chart.domain.ChartState
import com.fenrolix.order.domain.alert.list.PriceAlertListState
import com.fenrolix.order.domain.alert.setting.PriceAlertSettingState
import com.fenrolix.order.domain.close.CloseState
import com.fenrolix.order.domain.pending.PendingOrderState
import com.fenrolix.order.domain.stake.hedge.StakeHedgeState
import com.fenrolix.order.domain.tpsl.ratio.TpSlRatioState
import com.fenrolix.trade.domain.allSelections.AllSelectionsState
import com.fenrolix.trade.domain.category.CategoryDetailState
import com.fenrolix.trade.domain.home.TradeHomeState
import com.fenrolix.trade.domain.listingHub.ListingHubState
import com.fenrolix.trade.domain.symbolList.SymbolListState
import kotlin.reflect.KClass

/**
 * Because this is a data class, a new snapshot is made with copy(), and equality compares every
 * constructor field. The states list below is written out by hand to match these fields. Any field
 * added here must also be added there, or findState and nullStates will not see it.
 */
data class AppState(
    val appVersionState: AppVersionState,
    val languageState: LanguageState,
    val i18nState: I18nState,
    val networkState: NetworkState,
    val navigateState: NavigateState,
    val authState: AuthState,
    val tradeHomeState: TradeHomeState,
    val chartState: ChartState,
    val closeState: CloseState,
    val assetState: AssetState,
    val walletState: WalletState,
    val walletDialogState: WalletDialogState,
    val bannerState: BannerState,
    val messageState: MessageState,
    val developerModeState: DeveloperModeState,
    val maintenanceState: MaintenanceState,
    val securityState: SecurityState,
    val notificationCenterState: NotificationCenterState,
    val notificationCenterSettingsState: NotificationCenterSettingsState,
    val closeAccountState: CloseAccountState,
    val adjustAssetState: AdjustAssetState,
    val allSelectionsState: AllSelectionsState,
    val listingHubState: ListingHubState,
    val shareTradePerformanceState: ShareTradePerformanceState,
    val referralState: ReferralState,
    val challengeState: ChallengeState,
    val rewardHubState: RewardHubState,
    val pendingOrderState: PendingOrderState,
    val nudgeState: NudgeState,
    val pnlHistoryState: PnLHistoryState,
    val conversionState: ConversionState,
    val myPageState: MyPageState,
    val npsState: NpsState,
    val pendingNavigationState: PendingNavigationState,
    val earnState: EarnState,
    val earnHistoryState: EarnHistoryState,
    val addStakeState: AddStakeState,
    val symbolListState: SymbolListState,
    val categoryDetailState: CategoryDetailState,
    val tfaState: TfaState,
    val mfaState: MfaState,
    val pageResourceState: PageResourceState,
    val priceAlertSettingState: PriceAlertSettingState,
    val priceAlertListState: PriceAlertListState,
    val oAuthState: OAuthState,
    val kycState: KycState,
    val snapshotSpecUpdateState: SnapshotSpecUpdateState,
    val launchAirdropShareState: LaunchAirdropShareState,
    val passKeyManageState: PassKeyManageState,
    val recurringListState: RecurringListState,
    val addRecurringState: AddRecurringState,
    val recurringHistoryState: RecurringHistoryState,
    val passKeyVerificationState: PassKeyVerificationState,
    val stakeHedgeState: StakeHedgeState,
    val positionModeState: PositionModeState,
    val addressBookListState: AddressBookListState,
    val addressBookEditState: AddressBookEditState,
    val withdrawalSettingState: WithdrawalSettingState,
    val withdrawalFormState: WithdrawalFormState,
    val bidSparksState: BidSparksState,
    val startUpState: StartUpState,
    val selectAssetState: SelectAssetState,
    val depositState: DepositState,
    val withdrawalAmountState: WithdrawalAmountState,
    val userProfileState: UserProfileState,
    val editUserProfileState: EditUserProfileState,
    val tradingIdeaFeedState: TradingIdeaFeedState,
    val economicEventsState: EconomicEventsState,
    val tpSlRatioState: TpSlRatioState,
    val symbolInfoPipState: SymbolInfoPipState,
    val feedState: FeedState,
    val leaderboardState: WeeklyLeaderboardState,
    val insightState: InsightState,
    val profitBoostLandingState: ProfitBoostLandingState,
    ) : com.fenrolix.core.domain.AppState() {

    // The getter builds a new list on every access, in constructor order. Order matters to
    // findState, which returns the first match. For example, findState(State::class) matches every
    // entry and so returns appVersionState, because it comes first.
    override val states: List<State>
        get() = listOf(
            appVersionState,
            languageState,
            i18nState,
            networkState,
            navigateState,
            authState,
            tradeHomeState,
            chartState,
            closeState,
            assetState,
            walletState,
            walletDialogState,
            bannerState,
            messageState,
            developerModeState,
            maintenanceState,
            securityState,
            notificationCenterState,
            notificationCenterSettingsState,
            closeAccountState,
            adjustAssetState,
            allSelectionsState,
            listingHubState,
            shareTradePerformanceState,
            referralState,
            challengeState,
            rewardHubState,
            pendingOrderState,
            nudgeState,
            pnlHistoryState,
            conversionState,
            myPageState,
            npsState,
            pendingNavigationState,
            earnState,
            earnHistoryState,
            addStakeState,
            symbolListState,
            categoryDetailState,
            tfaState,
            mfaState,
            pageResourceState,
            priceAlertSettingState,
            priceAlertListState,
            oAuthState,
            kycState,
            snapshotSpecUpdateState,
            launchAirdropShareState,
            passKeyManageState,
            recurringListState,
            addRecurringState,
            recurringHistoryState,
            passKeyVerificationState,
            stakeHedgeState,
            positionModeState,
            addressBookListState,
            addressBookEditState,
            withdrawalSettingState,
            withdrawalFormState,
            bidSparksState,
            startUpState,
            selectAssetState,
            depositState,
            withdrawalAmountState,
            userProfileState,
            editUserProfileState,
            tradingIdeaFeedState,
            economicEventsState,
            tpSlRatioState,
            symbolInfoPipState,
            feedState,
            leaderboardState,
            insightState,
            profitBoostLandingState,
        )

    // This is true only while the maintenance state is in its checking or in-progress subtype.
    override val isMaintenanceCheckingOrProgress: Boolean get() {
        // Both subtypes are tested, so checking and in-progress maintenance are handled the same
        // way by whatever reads this flag.
        return maintenanceState is MaintenanceCheckingState
                || maintenanceState is InProgressMaintenanceState
    }

    // Any maintenance subtype other than checking, in progress or finished makes this flag and the
    // one above both false.
    override val isMaintenanceFinished: Boolean get() {
        // The check is on the type only, so no data inside FinishMaintenanceState affects the
        // result.
        return maintenanceState is FinishMaintenanceState
    }

    // This flag and isWebSocketDisconnected are not opposites. A networkState of any other subtype
    // makes both false.
    override val isWebSocketConnected: Boolean get() {
        // This is true only when networkState holds the WebSocketConnectedState subtype.
        return networkState is WebSocketConnectedState
    }

    // This is true only for WebSocketDisconnectedState, so other network subtypes do not count as
    // disconnected here.
    override val isWebSocketDisconnected: Boolean get() {
        // The check is on the type only, so any data carried by the state is ignored.
        return networkState is WebSocketDisconnectedState
    }

    // This tests the same type that the user accessors below cast to. When it is true, those
    // accessors return the real values held in authState rather than their empty fallbacks.
    override val isAuthenticated: Boolean get() = authState is UserInfoAccessibleState

    // This is a separate type check from isAuthenticated, so the two flags are set by different
    // authState subtypes.
    override val isLoggedIn: Boolean get() = authState is LoggedInState

    // This is true only while authState is an IsLoginProcess instance.
    override val isLoginProcess: Boolean get() = authState is IsLoginProcess

    // This is true for every LogoutState, whatever its reason. isLogoutAndReasonUpdated narrows
    // it.
    override val isLogout: Boolean get() = authState is LogoutState

    // The is check smart-casts authState, which is a val, so logoutReason can be read without a
    // cast. For example, a logout with reason InitialAppLaunch gives false, and a logout with any
    // other reason gives true.
    override val isLogoutAndReasonUpdated: Boolean get() =
        authState is LogoutState && authState.logoutReason != LogoutReason.InitialAppLaunch

    // For any auth subtype other than UserInfoAccessibleState, the safe cast gives null, so
    // callers get UserVO.emptyUser() instead of null.
    override val user: UserVO get() {
        // The same cast-then-elvis pattern is used by the other user accessors below, each with
        // its own empty value.
        return (authState as? UserInfoAccessibleState)?.user ?: UserVO.emptyUser()
    }

    // The tier falls back to UserTierVO.empty whenever user info is not accessible.
    override val userTier: UserTierVO get() {
        // The result is never null, so callers do not need to check authState first.
        return (authState as? UserInfoAccessibleState)?.userTier ?: UserTierVO.empty
    }

    // Device-specific user data is read only from UserInfoAccessibleState. In every other auth
    // state, DeviceSpecificUserDataVO.empty is returned.
    override val deviceSpecificUserDataVO: DeviceSpecificUserDataVO get() {
        // The fallback is the shared empty value, not a newly built object.
        return (authState as? UserInfoAccessibleState)?.deviceSpecificUserDataVO ?: DeviceSpecificUserDataVO.empty
    }

    // This is true only when oAuthState is the OAuthLoadedState subtype. Every other OAuth subtype
    // gives false.
    override val isOAuthValidating: Boolean get() {
        // The check is on the type only.
        return oAuthState is OAuthLoadedState
    }

    // The KYC status falls back to UserKycStatusVO.empty(), so callers always receive a value.
    override val userKycStatus: UserKycStatusVO get() {
        // Unlike the tier and point fallbacks, this one comes from a function call rather than a
        // property.
        return (authState as? UserInfoAccessibleState)?.userKycStatus ?: UserKycStatusVO.empty()
    }

    // Block info is an empty list when user info is not accessible. So "not authenticated" and "no
    // blocks" look the same from this accessor alone.
    override val userBlockInfo: List<UserBlockVO> get() {
        // emptyList() keeps the return type non-null.
        return (authState as? UserInfoAccessibleState)?.userBlockInfo ?: emptyList()
    }

    // Points fall back to UserPointVO.empty when authState is not UserInfoAccessibleState.
    override val userPoint: UserPointVO get() {
        // This uses the same pattern as the other user accessors.
        return (authState as? UserInfoAccessibleState)?.userPoint ?: UserPointVO.empty
    }

    // The regulation type is read from i18nState, not authState. It is
    // RegulationType.NO_REGULATION until the i18n state becomes I18nFetchSuccessState, and also
    // for any other i18n subtype.
    override val regulationType: RegulationType get() {
        // Since both a missing fetch and a real NO_REGULATION value give the same result, the two
        // cases cannot be told apart here.
        return (i18nState as? I18nFetchSuccessState)?.regulationType ?: RegulationType.NO_REGULATION
    }

    // This returns the first entry in states whose runtime class is kClass or one of its subtypes.
    // For example, findState(AuthState::class) returns authState whatever subtype it holds.
    // findState(LoggedInState::class) returns authState only while it currently is a
    // LoggedInState.
    override fun <T : State> findState(kClass: KClass<T>): T {
        // isInstance also matches subclasses, so a broad class may match an earlier entry than
        // expected. The cast to T is unchecked because of type erasure.
        return states.firstOrNull { kClass.isInstance(it) } as T
    }

    // This returns one null for each entry in states, so index i of the result lines up with
    // states[i].
    fun nullStates():List<State?> {
        // The size is read from the states getter, which builds the full list on each call. The
        // result keeps its size only as long as states and the constructor stay in step.
        return List<State?>(states.size) { null }
    }
}
