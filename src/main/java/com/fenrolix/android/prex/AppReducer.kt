/*
 * Combines many feature reducers into one root reducer for the app-wide AppState. AppReducer gets
 * one reducer per feature slice through its constructor. Its reduce method looks up each slice of
 * the incoming AppState by that slice's state class, hands it with the same action to the matching
 * reducer, and builds a new AppState from every returned slice. Each slice reducer sees only its
 * own previous slice plus the action, and no slice's new value is passed to another reducer during
 * the same call, so any effect that spans features has to be driven by the action itself. Adding a
 * feature takes three edits: a constructor parameter, a reduce call, and an argument at the right
 * position in the AppState constructor call.
 */
package com.fenrolix.android.prex

import com.fenrolix.android.domain.domain.addStake.AddStakeReducer
import com.fenrolix.android.domain.domain.addStake.AddStakeState
import com.fenrolix.android.domain.domain.adjustasset.AdjustAssetReducer
import com.fenrolix.android.domain.domain.adjustasset.AdjustAssetState
import com.fenrolix.android.domain.domain.asset.AssetReducer
import com.fenrolix.android.domain.domain.asset.AssetState
import com.fenrolix.android.domain.domain.auth.AuthReducer
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.banner.BannerReducer
import com.fenrolix.android.domain.domain.banner.BannerState
import com.fenrolix.android.domain.domain.bidSparks.BidSparksReducer
import com.fenrolix.android.domain.domain.bidSparks.BidSparksState
import com.fenrolix.android.domain.domain.challenge.ChallengeReducer
import com.fenrolix.android.domain.domain.challenge.ChallengeState
import com.fenrolix.android.domain.domain.conversion.ConversionReducer
import com.fenrolix.android.domain.domain.conversion.ConversionState
import com.fenrolix.android.domain.domain.deposit.DepositReducer
import com.fenrolix.android.domain.domain.deposit.DepositState
import com.fenrolix.android.domain.domain.developerMode.DeveloperModeReducer
import com.fenrolix.android.domain.domain.developerMode.DeveloperModeState
import com.fenrolix.android.domain.domain.earn.EarnReducer
import com.fenrolix.android.domain.domain.earn.EarnState
import com.fenrolix.android.domain.domain.earn.earnHistory.EarnHistoryReducer
import com.fenrolix.android.domain.domain.earn.earnHistory.EarnHistoryState
import com.fenrolix.android.domain.domain.feed.FeedReducer
import com.fenrolix.android.domain.domain.feed.FeedState
import com.fenrolix.android.domain.domain.global.AppVersionReducer
import com.fenrolix.android.domain.domain.global.AppVersionState
import com.fenrolix.android.domain.domain.global.I18nReducer
import com.fenrolix.android.domain.domain.global.I18nState
import com.fenrolix.android.domain.domain.global.LanguageReducer
import com.fenrolix.android.domain.domain.global.LanguageState
import com.fenrolix.android.domain.domain.global.PendingNavigationReducer
import com.fenrolix.android.domain.domain.global.PendingNavigationState
import com.fenrolix.android.domain.domain.global.SnapshotSpecUpdateReducer
import com.fenrolix.android.domain.domain.global.SnapshotSpecUpdateState
import com.fenrolix.android.domain.domain.history.PnLHistoryReducer
import com.fenrolix.android.domain.domain.history.PnLHistoryState
import com.fenrolix.android.domain.domain.insight.InsightReducer
import com.fenrolix.android.domain.domain.insight.InsightState
import com.fenrolix.android.domain.domain.leaderboard.WeeklyLeaderboardReducer
import com.fenrolix.android.domain.domain.leaderboard.WeeklyLeaderboardState
import com.fenrolix.android.domain.domain.maintenance.MaintenanceReducer
import com.fenrolix.android.domain.domain.maintenance.MaintenanceState
import com.fenrolix.android.domain.domain.message.MessageReducer
import com.fenrolix.android.domain.domain.message.MessageState
import com.fenrolix.android.domain.domain.mfa.MfaReducer
import com.fenrolix.android.domain.domain.mfa.MfaState
import com.fenrolix.android.domain.domain.my.MyPageReducer
import com.fenrolix.android.domain.domain.my.MyPageState
import com.fenrolix.android.domain.domain.navigation.NavigateReducer
import com.fenrolix.android.domain.domain.navigation.NavigateState
import com.fenrolix.android.domain.domain.network.NetworkReducer
import com.fenrolix.android.domain.domain.network.NetworkState
import com.fenrolix.android.domain.domain.notificationcenter.NotificationCenterReducer
import com.fenrolix.android.domain.domain.notificationcenter.NotificationCenterState
import com.fenrolix.android.domain.domain.notificationcenter.settings.NotificationCenterSettingsReducer
import com.fenrolix.android.domain.domain.notificationcenter.settings.NotificationCenterSettingsState
import com.fenrolix.android.domain.domain.nps.NpsReducer
import com.fenrolix.android.domain.domain.nps.NpsState
import com.fenrolix.android.domain.domain.nudge.NudgeReducer
import com.fenrolix.android.domain.domain.nudge.NudgeState
import com.fenrolix.android.domain.domain.pageResources.PageResourceReducer
import com.fenrolix.android.domain.domain.pageResources.PageResourceState
import com.fenrolix.android.domain.domain.passkey.manage.PassKeyManageReducer
import com.fenrolix.android.domain.domain.passkey.manage.PassKeyManageState
import com.fenrolix.android.domain.domain.passkey.verification.PassKeyVerificationReducer
import com.fenrolix.android.domain.domain.passkey.verification.PassKeyVerificationState
import com.fenrolix.android.domain.domain.positionMode.PositionModeReducer
import com.fenrolix.android.domain.domain.positionMode.PositionModeState
import com.fenrolix.android.domain.domain.profitBoostLanding.ProfitBoostLandingReducer
import com.fenrolix.android.domain.domain.profitBoostLanding.ProfitBoostLandingState
import com.fenrolix.android.domain.domain.recurring.add.AddRecurringReducer
import com.fenrolix.android.domain.domain.recurring.add.AddRecurringState
import com.fenrolix.android.domain.domain.recurring.history.RecurringHistoryReducer
import com.fenrolix.android.domain.domain.recurring.history.RecurringHistoryState
import com.fenrolix.android.domain.domain.recurring.list.RecurringListReducer
import com.fenrolix.android.domain.domain.recurring.list.RecurringListState
import com.fenrolix.android.domain.domain.referral.ReferralReducer
import com.fenrolix.android.domain.domain.referral.ReferralState
import com.fenrolix.android.domain.domain.rewardHub.RewardHubReducer
import com.fenrolix.android.domain.domain.rewardHub.RewardHubState
import com.fenrolix.android.domain.domain.security.SecurityReducer
import com.fenrolix.android.domain.domain.security.SecurityState
import com.fenrolix.android.domain.domain.selectAsset.SelectAssetReducer
import com.fenrolix.android.domain.domain.selectAsset.SelectAssetState
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareTradePerformanceReducer
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareTradePerformanceState
import com.fenrolix.android.domain.domain.startup.StartUpReducer
import com.fenrolix.android.domain.domain.startup.StartUpState
import com.fenrolix.android.domain.domain.symbolInfoPip.SymbolInfoPipReducer
import com.fenrolix.android.domain.domain.symbolInfoPip.SymbolInfoPipState
import com.fenrolix.android.domain.domain.tfa.TfaReducer
import com.fenrolix.android.domain.domain.tfa.TfaState
import com.fenrolix.android.domain.domain.tradingIdea.TradingIdeaFeedReducer
import com.fenrolix.android.domain.domain.tradingIdea.TradingIdeaFeedState
import com.fenrolix.android.domain.domain.tradingIdea.economicEvents.EconomicEventsReducer
import com.fenrolix.android.domain.domain.tradingIdea.economicEvents.EconomicEventsState
import com.fenrolix.android.domain.domain.userprofile.UserProfileReducer
import com.fenrolix.android.domain.domain.userprofile.UserProfileState
import com.fenrolix.android.domain.domain.userprofile.edit.EditUserProfileReducer
import com.fenrolix.android.domain.domain.userprofile.edit.EditUserProfileState
import com.fenrolix.android.domain.domain.wallet.WalletReducer
import com.fenrolix.android.domain.domain.wallet.WalletState
import com.fenrolix.android.domain.domain.wallet.dialog.WalletDialogReducer
import com.fenrolix.android.domain.domain.wallet.dialog.WalletDialogState
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit.AddressBookEditReducer
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit.AddressBookEditState
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list.AddressBookListReducer
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list.AddressBookListState
import com.fenrolix.android.domain.domain.withdrawalV2.amount.WithdrawalAmountReducer
import com.fenrolix.android.domain.domain.withdrawalV2.amount.WithdrawalAmountState
import com.fenrolix.android.domain.domain.withdrawalV2.form.WithdrawalFormReducer
import com.fenrolix.android.domain.domain.withdrawalV2.form.WithdrawalFormState
import com.fenrolix.android.domain.domain.withdrawalV2.setting.WithdrawalSettingReducer
import com.fenrolix.android.domain.domain.withdrawalV2.setting.WithdrawalSettingState
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer
import com.fenrolix.auth.closeAccount.CloseAccountReducer
import com.fenrolix.auth.closeAccount.CloseAccountState
import com.fenrolix.auth.kyc.KycReducer
import com.fenrolix.auth.kyc.KycState
import com.fenrolix.auth.oauth.OAuthReducer
import com.fenrolix.auth.oauth.OAuthState
import com.fenrolix.challenge.domain.launchAirdrop.share.LaunchAirdropShareReducer
import com.fenrolix.challenge.domain.launchAirdrop.share.LaunchAirdropShareState
import com.fenrolix.chart.domain.ChartReducer
import com.fenrolix.chart.domain.ChartState
import com.fenrolix.order.domain.alert.list.PriceAlertListReducer
import com.fenrolix.order.domain.alert.list.PriceAlertListState
import com.fenrolix.order.domain.alert.setting.PriceAlertSettingReducer
import com.fenrolix.order.domain.alert.setting.PriceAlertSettingState
import com.fenrolix.order.domain.close.CloseReducer
import com.fenrolix.order.domain.close.CloseState
import com.fenrolix.order.domain.pending.PendingOrderReducer
import com.fenrolix.order.domain.pending.PendingOrderState
import com.fenrolix.order.domain.stake.hedge.StakeHedgeReducer
import com.fenrolix.order.domain.stake.hedge.StakeHedgeState
import com.fenrolix.order.domain.tpsl.ratio.TpSlRatioReducer
import com.fenrolix.order.domain.tpsl.ratio.TpSlRatioState
import com.fenrolix.trade.domain.allSelections.AllSelectionsReducer
import com.fenrolix.trade.domain.allSelections.AllSelectionsState
import com.fenrolix.trade.domain.category.CategoryDetailReducer
import com.fenrolix.trade.domain.category.CategoryDetailState
import com.fenrolix.trade.domain.home.TradeHomeReducer
import com.fenrolix.trade.domain.home.TradeHomeState
import com.fenrolix.trade.domain.listingHub.ListingHubReducer
import com.fenrolix.trade.domain.listingHub.ListingHubState
import com.fenrolix.trade.domain.symbolList.SymbolListReducer
import com.fenrolix.trade.domain.symbolList.SymbolListState

/**
 * Root reducer: hands each feature state of [AppState] to its own reducer and
 * assembles the results into a new [AppState].
 */
class AppReducer(
    private val appVersionReducer: AppVersionReducer,
    private val languageReducer: LanguageReducer,
    private val i18nReducer: I18nReducer,
    private val networkReducer: NetworkReducer,
    private val navigateReducer: NavigateReducer,
    private val authReducer: AuthReducer,
    private val tradeHomeReducer: TradeHomeReducer,
    private val chartReducer: ChartReducer,
    private val closeReducer: CloseReducer,
    private val assetReducer: AssetReducer,
    private val walletReducer: WalletReducer,
    private val walletDialogReducer: WalletDialogReducer,
    private val bannerReducer: BannerReducer,
    private val messageReducer: MessageReducer,
    private val developerModeReducer: DeveloperModeReducer,
    private val maintenanceReducer: MaintenanceReducer,
    private val securityReducer: SecurityReducer,
    private val notificationCenterReducer: NotificationCenterReducer,
    private val notificationCenterSettingsReducer: NotificationCenterSettingsReducer,
    private val closeAccountReducer: CloseAccountReducer,
    private val adjustAssetReducer: AdjustAssetReducer,
    private val allSelectionsReducer: AllSelectionsReducer,
    private val listingHubReducer: ListingHubReducer,
    private val shareTradePerformanceReducer: ShareTradePerformanceReducer,
    private val referralReducer: ReferralReducer,
    private val challengeReducer: ChallengeReducer,
    private val rewardHubReducer: RewardHubReducer,
    private val pendingOrderReducer: PendingOrderReducer,
    private val nudgeReducer: NudgeReducer,
    private val pnlHistoryReducer: PnLHistoryReducer,
    private val conversionReducer: ConversionReducer,
    private val myPageReducer: MyPageReducer,
    private val npsReducer: NpsReducer,
    private val pendingNavigationReducer: PendingNavigationReducer,
    private val earnReducer: EarnReducer,
    private val earnHistoryReducer: EarnHistoryReducer,
    private val addStakeReducer: AddStakeReducer,
    private val symbolListReducer: SymbolListReducer,
    private val categoryDetailReducer: CategoryDetailReducer,
    private val tfaReducer: TfaReducer,
    private val mfaReducer: MfaReducer,
    private val pageResourceReducer: PageResourceReducer,
    private val priceAlertSettingReducer: PriceAlertSettingReducer,
    private val priceAlertListReducer: PriceAlertListReducer,
    private val oAuthReducer: OAuthReducer,
    private val kycReducer: KycReducer,
    private val snapshotSpecUpdateReducer: SnapshotSpecUpdateReducer,
    private val launchAirdropShareReducer: LaunchAirdropShareReducer,
    private val passKeyManageReducer: PassKeyManageReducer,
    private val recurringListReducer: RecurringListReducer,
    private val addRecurringReducer: AddRecurringReducer,
    private val recurringHistoryReducer: RecurringHistoryReducer,
    private val passKeyVerificationReducer: PassKeyVerificationReducer,
    private val stakeHedgeReducer: StakeHedgeReducer,
    private val positionModeReducer: PositionModeReducer,
    private val addressBookListReducer: AddressBookListReducer,
    private val addressBookEditReducer: AddressBookEditReducer,
    private val withdrawalSettingReducer: WithdrawalSettingReducer,
    private val withdrawalFormReducer: WithdrawalFormReducer,
    private val bidSparksReducer: BidSparksReducer,
    private val startUpReducer: StartUpReducer,
    private val selectAssetReducer: SelectAssetReducer,
    private val depositReducer: DepositReducer,
    private val withdrawalAmountReducer: WithdrawalAmountReducer,
    private val userProfileReducer: UserProfileReducer,
    private val editUserProfileReducer: EditUserProfileReducer,
    private val tradingIdeaFeedReducer: TradingIdeaFeedReducer,
    private val economicEventsReducer: EconomicEventsReducer,
    private val tpSlRatioReducer: TpSlRatioReducer,
    private val symbolInfoPipReducer: SymbolInfoPipReducer,
    private val feedReducer: FeedReducer,
    private val leaderboardReducer: WeeklyLeaderboardReducer,
    private val insightReducer: InsightReducer,
    private val profitBoostLandingReducer: ProfitBoostLandingReducer,
) : Reducer<AppState> {

    // Every slice reducer runs on every action, whether or not the action concerns its feature, so
    // each child reducer has to return a slice even for actions it does not handle. The result is
    // always a newly constructed AppState, even when no slice changed, so code that watches for
    // changes must compare slices rather than the AppState reference. Nothing here catches
    // exceptions: a throw from any child reducer ends the whole call, and no partial AppState is
    // returned.
    override fun reduce(appState: AppState, action: Action): AppState {
        // Every lookup reads from the incoming appState, never from a next value computed above
        // it. Reordering these calls therefore does not change which input any reducer gets;
        // moving this line below the auth call, for example, would still pass the old
        // AppVersionState.
        val nextAppVersionState = appVersionReducer.reduce(appState.findState(AppVersionState::class), action)
        // LanguageReducer and I18nReducer both receive this action but only their own old slice.
        // When an action changes the language, the I18n slice is not handed the new LanguageState
        // here, so it changes only if I18nReducer handles that same action itself.
        val nextLanguageState = languageReducer.reduce(appState.findState(LanguageState::class), action)
        // Only the class passed to findState selects the slice. Each call in this method passes a
        // different state class, so no two reducers are handed the same lookup key.
        val nextI18nState = i18nReducer.reduce(appState.findState(I18nState::class), action)
        // No other reducer in this method receives NetworkState. Another feature can react to a
        // network-related action, but it cannot read the network slice while reducing.
        val nextNetworkState = networkReducer.reduce(appState.findState(NetworkState::class), action)
        val nextNavigateState = navigateReducer.reduce(appState.findState(NavigateState::class), action)
        // The auth slice is reduced alongside the others, not in an earlier pass, so no reducer
        // below can consult the updated AuthState. An action that changes auth state affects
        // another slice only if that slice's reducer handles the action directly.
        val nextAuthState = authReducer.reduce(appState.findState(AuthState::class), action)
        // Reducers from the trade, chart, order, auth and challenge modules are combined exactly
        // like those from the domain package. The root reducer asks each of them only for a reduce
        // method that takes its slice and the action.
        val nextTradeHomeState = tradeHomeReducer.reduce(appState.findState(TradeHomeState::class), action)
        // The call order and the AppState argument order agree up to this slice, which is both the
        // eighth call and the eighth argument. Further down the two orders part ways in several
        // places.
        val nextChartState = chartReducer.reduce(appState.findState(ChartState::class), action)
        // CloseState and CloseAccountState come from different modules and are looked up by
        // different classes, so the two reducers never touch each other's slice.
        val nextCloseState = closeReducer.reduce(appState.findState(CloseState::class), action)
        val nextAssetState = assetReducer.reduce(appState.findState(AssetState::class), action)
        // WalletState and WalletDialogState are separate slices. The dialog reducer on the next
        // line sees only WalletDialogState, so any wallet data it needs must arrive in the action.
        val nextWalletState = walletReducer.reduce(appState.findState(WalletState::class), action)
        val nextWalletDialogState = walletDialogReducer.reduce(appState.findState(WalletDialogState::class), action)
        val nextBannerState = bannerReducer.reduce(appState.findState(BannerState::class), action)
        val nextMessageState = messageReducer.reduce(appState.findState(MessageState::class), action)
        // DeveloperModeState is handed only to its own reducer. A developer-mode setting therefore
        // cannot change how any other reducer in this method behaves unless the value is carried
        // in the action.
        val nextDeveloperModeState = developerModeReducer.reduce(appState.findState(DeveloperModeState::class), action)
        // There is no early exit or short circuit. Whatever MaintenanceState holds after this
        // call, every reducer after this line still runs on the same action.
        val nextMaintenanceState = maintenanceReducer.reduce(appState.findState(MaintenanceState::class), action)
        val nextSecurityState = securityReducer.reduce(appState.findState(SecurityState::class), action)
        // The notification center and its settings are two slices with two reducers. A settings
        // change recorded on the next line reaches the center slice only if
        // NotificationCenterReducer handles the same action.
        val nextNotificationCenterState = notificationCenterReducer.reduce(appState.findState(NotificationCenterState::class), action)
        val nextNotificationCenterSettingsState = notificationCenterSettingsReducer.reduce(appState.findState(NotificationCenterSettingsState::class), action)
        val nextCloseAccountState = closeAccountReducer.reduce(appState.findState(CloseAccountState::class), action)
        // AdjustAssetState is reduced separately from AssetState above. Both receive the same
        // action, and neither sees the other's new value.
        val nextAdjustAssetState = adjustAssetReducer.reduce(appState.findState(AdjustAssetState::class), action)
        val nextAllSelectionsState = allSelectionsReducer.reduce(appState.findState(AllSelectionsState::class), action)
        val nextListingHubState = listingHubReducer.reduce(appState.findState(ListingHubState::class), action)
        val nextShareTradePerformanceState = shareTradePerformanceReducer.reduce(appState.findState(ShareTradePerformanceState::class), action)
        val nextReferralState = referralReducer.reduce(appState.findState(ReferralState::class), action)
        // ChallengeState here and LaunchAirdropShareState further down come from different modules
        // and are reduced independently of each other.
        val nextChallengeState = challengeReducer.reduce(appState.findState(ChallengeState::class), action)
        // EditUserProfileState is the 27th slice computed but the 66th argument passed to
        // AppState, right after UserProfileState. Arguments are matched by position, so the
        // AppState argument list must keep its order, while moving this call elsewhere in the
        // method changes no reducer's input.
        val nextEditUserProfileState = editUserProfileReducer.reduce(appState.findState(EditUserProfileState::class), action)
        val nextRewardHubState = rewardHubReducer.reduce(appState.findState(RewardHubState::class), action)
        // Pending orders are reduced without seeing TradeHomeState, ChartState or CloseState. Any
        // link between them has to come through the action.
        val nextPendingOrderState = pendingOrderReducer.reduce(appState.findState(PendingOrderState::class), action)
        val nextNudgeState = nudgeReducer.reduce(appState.findState(NudgeState::class), action)
        // The field is named pnlHistoryReducer and the state class PnLHistoryState. The lookup
        // uses only the class, so the field name has no effect on which slice is found.
        val nextPnLHistoryState = pnlHistoryReducer.reduce(appState.findState(PnLHistoryState::class), action)
        val nextConversionState = conversionReducer.reduce(appState.findState(ConversionState::class), action)
        val nextMyPageState = myPageReducer.reduce(appState.findState(MyPageState::class), action)
        val nextNpsState = npsReducer.reduce(appState.findState(NpsState::class), action)
        // PendingNavigationState is reduced here, far below NavigateState, yet both read their old
        // values from appState. Their relative order creates no dependency between them.
        val nextPendingNavigationState = pendingNavigationReducer.reduce(appState.findState(PendingNavigationState::class), action)
        val nextEarnState = earnReducer.reduce(appState.findState(EarnState::class), action)
        // AddStake is reduced before EarnHistory here, while in the AppState argument list
        // nextEarnHistoryState is 36th and nextAddStakeState is 37th. The two orders are
        // independent because no call reads another's result; only the argument order has to line
        // up with AppState's parameters.
        val nextAddStakeState = addStakeReducer.reduce(appState.findState(AddStakeState::class), action)
        val nextEarnHistoryState = earnHistoryReducer.reduce(appState.findState(EarnHistoryState::class), action)
        val nextSymbolListState = symbolListReducer.reduce(appState.findState(SymbolListState::class), action)
        val nextCategoryDetailState = categoryDetailReducer.reduce(appState.findState(CategoryDetailState::class), action)
        // TfaState and MfaState are separate slices with separate reducers. A change to one,
        // caused by an action, appears in the other only if its own reducer handles that action
        // too.
        val nextTfaState = tfaReducer.reduce(appState.findState(TfaState::class), action)
        val nextMfaState = mfaReducer.reduce(appState.findState(MfaState::class), action)
        val nextPageResourceState = pageResourceReducer.reduce(appState.findState(PageResourceState::class), action)
        // The price alert setting and price alert list are separate slices. Saving a setting
        // updates the list here only if PriceAlertListReducer reacts to the same action.
        val nextPriceAlertSettingState = priceAlertSettingReducer.reduce(appState.findState(PriceAlertSettingState::class), action)
        val nextPriceAlertListState = priceAlertListReducer.reduce(appState.findState(PriceAlertListState::class), action)
        // OAuthState and KycState come from the auth module, while AuthState is reduced near the
        // top. All three read their old values and get no new value from one another.
        val nextOAuthState = oAuthReducer.reduce(appState.findState(OAuthState::class), action)
        val nextKycState = kycReducer.reduce(appState.findState(KycState::class), action)
        // The snapshot spec update slice is reduced like every other slice: it gets its old value
        // and the action, and its result becomes the 47th AppState argument.
        val nextSnapshotSpecUpdateState = snapshotSpecUpdateReducer.reduce(appState.findState(SnapshotSpecUpdateState::class), action)
        val nextLaunchAirdropShareState = launchAirdropShareReducer.reduce(appState.findState(LaunchAirdropShareState::class), action)
        // PassKeyManageState is reduced here and PassKeyVerificationState four calls later, with
        // the recurring slices in between. Both are passed to AppState in the same relative order,
        // as arguments 49 and 53.
        val nextPassKeyManageState = passKeyManageReducer.reduce(appState.findState(PassKeyManageState::class), action)
        val nextRecurringListState = recurringListReducer.reduce(appState.findState(RecurringListState::class), action)
        // The recurring list, add and history slices are each reduced from their own old value.
        // Creating a recurring item shows up in the list slice only if RecurringListReducer
        // handles that action as well.
        val nextAddRecurringState = addRecurringReducer.reduce(appState.findState(AddRecurringState::class), action)
        val nextRecurringHistoryState = recurringHistoryReducer.reduce(appState.findState(RecurringHistoryState::class), action)
        val nextPassKeyVerificationState = passKeyVerificationReducer.reduce(appState.findState(PassKeyVerificationState::class), action)
        // The withdrawal slices are the address book list and edit, setting, form, and the amount
        // slice further down. Each is reduced from its own old value, so a choice recorded in one
        // of them for this action reaches the others only through the action.
        val nextAddressBookListState = addressBookListReducer.reduce(appState.findState(AddressBookListState::class), action)
        val nextAddressBookEditState = addressBookEditReducer.reduce(appState.findState(AddressBookEditState::class), action)
        val nextWithdrawalSettingState = withdrawalSettingReducer.reduce(appState.findState(WithdrawalSettingState::class), action)
        val nextWithdrawalFormState = withdrawalFormReducer.reduce(appState.findState(WithdrawalFormState::class), action)
        // StakeHedgeState is the 59th slice computed but the 54th AppState argument, ahead of
        // PositionModeState and all the address book and withdrawal slices. Keeping this call here
        // does not require matching that order.
        val nextStakeHedgeState = stakeHedgeReducer.reduce(appState.findState(StakeHedgeState::class), action)
        val nextPositionModeState = positionModeReducer.reduce(appState.findState(PositionModeState::class), action)
        // BidSparksState is computed after StakeHedge and PositionMode but is the 60th argument,
        // directly after the withdrawal form. Again, only the argument position matters.
        val nextBidSparksState = bidSparksReducer.reduce(appState.findState(BidSparksState::class), action)
        // StartUpState gets no special treatment. It is reduced in the same pass as every other
        // slice, not before them, so no reducer can read startup results produced by this action.
        val nextStartUpState = startUpReducer.reduce(appState.findState(StartUpState::class), action)
        val nextSelectAssetState = selectAssetReducer.reduce(appState.findState(SelectAssetState::class), action)
        val nextDepositState = depositReducer.reduce(appState.findState(DepositState::class), action)
        // WithdrawalAmountState is reduced apart from WithdrawalFormState, which was computed
        // seven calls earlier. Neither receives the other's new value.
        val nextWithdrawalAmountState = withdrawalAmountReducer.reduce(appState.findState(WithdrawalAmountState::class), action)
        // UserProfileState is the 65th AppState argument and EditUserProfileState, computed much
        // earlier, is the 66th. In the AppState call they are paired only by position.
        val nextUserProfileState = userProfileReducer.reduce(appState.findState(UserProfileState::class), action)
        val nextTradingIdeaFeedState = tradingIdeaFeedReducer.reduce(appState.findState(TradingIdeaFeedState::class), action)
        // TradingIdeaFeedState and EconomicEventsState share a parent package but are looked up by
        // different classes and reduced independently.
        val nextEconomicEventsState = economicEventsReducer.reduce(appState.findState(EconomicEventsState::class), action)
        val nextTpSlRatioState = tpSlRatioReducer.reduce(appState.findState(TpSlRatioState::class), action)
        val nextSymbolInfoPipState = symbolInfoPipReducer.reduce(appState.findState(SymbolInfoPipState::class), action)
        // FeedState and TradingIdeaFeedState are distinct classes, so findState resolves them as
        // two separate slices, each with its own reducer.
        val nextFeedState = feedReducer.reduce(appState.findState(FeedState::class), action)
        // The field is called leaderboardReducer, while its type and lookup class are
        // WeeklyLeaderboardReducer and WeeklyLeaderboardState. The lookup depends on the class
        // only, so renaming the field or the local value changes nothing at runtime.
        val nextLeaderboardState = leaderboardReducer.reduce(appState.findState(WeeklyLeaderboardState::class), action)
        val nextInsightState = insightReducer.reduce(appState.findState(InsightState::class), action)
        // This is the last slice reduced. A new slice can be added anywhere in this sequence, but
        // its argument must go at the position AppState's constructor expects.
        val nextProfitBoostLandingState = profitBoostLandingReducer.reduce(appState.findState(ProfitBoostLandingState::class), action)
        // Arguments are passed by position, so this list, not the order of the calls above, is
        // what must match AppState's constructor. Each value computed above appears exactly once.
        // Swapping two arguments of the same type would compile and silently put a slice in the
        // wrong place.
        return AppState(
            nextAppVersionState,
            nextLanguageState,
            nextI18nState,
            nextNetworkState,
            nextNavigateState,
            nextAuthState,
            nextTradeHomeState,
            nextChartState,
            nextCloseState,
            nextAssetState,
            nextWalletState,
            nextWalletDialogState,
            nextBannerState,
            nextMessageState,
            nextDeveloperModeState,
            nextMaintenanceState,
            nextSecurityState,
            nextNotificationCenterState,
            nextNotificationCenterSettingsState,
            nextCloseAccountState,
            nextAdjustAssetState,
            nextAllSelectionsState,
            nextListingHubState,
            nextShareTradePerformanceState,
            nextReferralState,
            nextChallengeState,
            nextRewardHubState,
            nextPendingOrderState,
            nextNudgeState,
            nextPnLHistoryState,
            nextConversionState,
            nextMyPageState,
            nextNpsState,
            nextPendingNavigationState,
            nextEarnState,
            nextEarnHistoryState,
            nextAddStakeState,
            nextSymbolListState,
            nextCategoryDetailState,
            nextTfaState,
            nextMfaState,
            nextPageResourceState,
            nextPriceAlertSettingState,
            nextPriceAlertListState,
            nextOAuthState,
            nextKycState,
            nextSnapshotSpecUpdateState,
            nextLaunchAirdropShareState,
            nextPassKeyManageState,
            nextRecurringListState,
            nextAddRecurringState,
            nextRecurringHistoryState,
            nextPassKeyVerificationState,
            nextStakeHedgeState,
            nextPositionModeState,
            nextAddressBookListState,
            nextAddressBookEditState,
            nextWithdrawalSettingState,
            nextWithdrawalFormState,
            nextBidSparksState,
            nextStartUpState,
            nextSelectAssetState,
            nextDepositState,
            nextWithdrawalAmountState,
            nextUserProfileState,
            nextEditUserProfileState,
            nextTradingIdeaFeedState,
            nextEconomicEventsState,
            nextTpSlRatioState,
            nextSymbolInfoPipState,
            nextFeedState,
            nextLeaderboardState,
            nextInsightState,
            nextProfitBoostLandingState,
        )
    }

}
