/*
 * Turns user interactions on the earn screen into store dispatches, view changes emitted through
 * dataProvider, analytics events and navigation actions. Each public method is a separate entry
 * point for the UI. Each one reads the current screen state from vo and the user and auth data
 * from store.state, then acts right away. Most store actions go through the private dispatch
 * helper, which logs each action before handing it to the store. The chosen earn/challenges tab is
 * kept in shared preferences under a key built from the API endpoint name. onNavParamChanged and
 * onEarnChallengesTabClick write that key, and onNavParamChanged reads it back.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import android.os.Build
import android.os.Bundle
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.asset.AssetClickDepositButtonAction
import com.fenrolix.android.domain.domain.auth.RequestLeaderBoardInfoAction
import com.fenrolix.android.domain.domain.auth.RequestNotificationHasNewAction
import com.fenrolix.android.domain.domain.auth.UpdateDeviceSpecificUserDataAction
import com.fenrolix.android.domain.domain.challenge.DismissRedDotAuctionSparksRelatedAction
import com.fenrolix.android.domain.domain.challenge.DismissRedDotLaunchAirdropRelatedAction
import com.fenrolix.android.domain.domain.challenge.DismissRedDotTradingCompetitionRelatedAction
import com.fenrolix.android.domain.domain.challenge.RequestUpdateLaunchAirdropsAction
import com.fenrolix.android.domain.domain.challenge.RequestUpdateMissionsAction
import com.fenrolix.android.domain.domain.challenge.RequestUpdateSparksAuctionsAction
import com.fenrolix.android.domain.domain.challenge.RequestUpdateTradingCompetitionsAction
import com.fenrolix.android.domain.domain.challenge.TradingCompetitionsUpdateTriggerSource
import com.fenrolix.android.domain.domain.earn.ClickCurrencyInHistoryAction
import com.fenrolix.android.domain.domain.earn.EarnClickDepositButtonByCurrencyAction
import com.fenrolix.android.domain.domain.earn.EarnExtraBannerClick
import com.fenrolix.android.domain.domain.earn.EarnExtraBottomSheetViewLoggingAction
import com.fenrolix.android.domain.domain.earn.EarnExtraSelectClick
import com.fenrolix.android.domain.domain.earn.EarnFAQClickLoggingAction
import com.fenrolix.android.domain.domain.earn.EarnHistoryClickLoggingAction
import com.fenrolix.android.domain.domain.earn.EarnTabEventButtonClickLoggingAction
import com.fenrolix.android.domain.domain.earn.LoadEarnTabPageAction
import com.fenrolix.android.domain.domain.earn.LoadStakeTabPageAction
import com.fenrolix.android.domain.domain.earn.StakeTradingMultiplierDepositButtonClickLoggingAction
import com.fenrolix.android.domain.domain.earn.TabChangedAction
import com.fenrolix.android.domain.domain.global.ClickAttachedRedDotItemAction
import com.fenrolix.android.domain.domain.global.OpenBrowserAction
import com.fenrolix.android.domain.domain.global.OpenNotificationCenterPageAction
import com.fenrolix.android.domain.domain.global.OpenSettingsPageAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.navigation.NestedPageNavigateAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.rewardHub.CheckRewardHubTasksAction
import com.fenrolix.android.domain.domain.rewardHub.OpenRewardHubPageAction
import com.fenrolix.android.domain.domain.rewardHub.RewardHubLandingFromAssetTab
import com.fenrolix.android.domain.navigation.NavDestinationMapper
import com.fenrolix.android.entities.auth.isDepositBlocked
import com.fenrolix.android.entities.challenge.ChallengeType
import com.fenrolix.android.entities.earn.EarnStakeTab
import com.fenrolix.android.entities.earn.EarnTabType
import com.fenrolix.android.entities.earn.EarnVO
import com.fenrolix.android.entities.etc.LocalizedBannersTargetSection
import com.fenrolix.android.entities.navigation.RoutingType
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarLeadingIcon
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarLeadingIconType
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.rewardHub.RewardHubToolTipType
import com.fenrolix.android.entities.selectAsset.SelectAssetType
import com.fenrolix.android.entities.selectedEarnTabKey
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.data.config.aprAllocations
import com.fenrolix.core.data.config.earnExtraApr
import com.fenrolix.core.data.config.vipEarnPool
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.logTag
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * StoreProvider is implemented by delegation to storeProvider, so every use of store here resolves
 * to that instance. dataProvider overrides the VOProvider member and is the only channel for
 * EarnViewChange emissions. The dismiss callback is invoked as given and is never wrapped.
 */
class EarnUserAction(
  private val storeProvider: StoreProvider<AppState>,
  override val dataProvider: ViewModelDataProvider<EarnVO, EarnViewModelFlowHolder>,
  private val navDestinationMapper: NavDestinationMapper,
  private val analyticsHelper: AnalyticsHelper,
  private val remoteConfigRepository: RemoteConfigRepository,
  private val deviceHelper: DeviceHelper,
  private val scope: CoroutineScope,
  private val sharedPreferenceHelper: SharedPreferenceHelper,
  private val onClickSparkLaunchPoolBannerDismiss: () -> Unit,
) : StoreProvider<AppState> by storeProvider, VOProvider<EarnVO> {

  fun onInitialLoaded() {
    // With no USDT entry in walletMap, the method returns before logging, so no EarnTabView event
    // is sent at all.
    val usdtWalletVO = vo.walletMap["USDT"] ?: return
    analyticsHelper.sendEvent(
      event = AnalyticsEvent.EarnTabView,
      params = mapOf(
        AnalyticsEventParam.UsdtBalance to usdtWalletVO.walletBalanceExclWithdrawalPending,
        AnalyticsEventParam.APR to vo.earnOverviewVO.usdtAppliedApr,
        AnalyticsEventParam.EstimatedEarnings to vo.earnOverviewVO.estimatedEarnings,
        AnalyticsEventParam.CumulativeEarnings to vo.earnOverviewVO.cumulativeEarnings.total,
        AnalyticsEventParam.TabType to vo.selectedEarnStakeTab.loggingName,
      ),
    )
  }

  /**
   * Reads three enums and two strings from the navigation bundle. Each one falls back to a
   * sentinel when its key is absent: None, NONE, Default or the empty string. A sentinel means no
   * change was requested for that value.
   */
  fun onNavParamChanged(bundle: Bundle) {
    // getSerializable(String, Class) is only available from API 33
    val earnTabTypeKey = NavigationParamKey.EarnTabType.key
    val earnTabType = (
      if (Build.VERSION.SDK_INT >= 33) {
        bundle.getSerializable(earnTabTypeKey, EarnTabType::class.java)
      } else {
        bundle.getSerializable(earnTabTypeKey) as EarnTabType?
      }
      ) ?: EarnTabType.None
    val earnStakeTabKey = NavigationParamKey.EarnContentTabType.key
    val earnStakeTabType = (
      if (Build.VERSION.SDK_INT >= 33) {
        bundle.getSerializable(earnStakeTabKey, EarnStakeTab::class.java)
      } else {
        bundle.getSerializable(earnStakeTabKey) as EarnStakeTab?
      }
      ) ?: EarnStakeTab.NONE
    val challengeTypeKey = NavigationParamKey.ChallengeType.key
    val challengeType = (
      if (Build.VERSION.SDK_INT >= 33) {
        bundle.getSerializable(challengeTypeKey, ChallengeType::class.java)
      } else {
        bundle.getSerializable(challengeTypeKey) as ChallengeType?
      }
      ) ?: ChallengeType.Default
    val symbol = bundle.getString(NavigationParamKey.Symbol.key) ?: ""
    val competitionUrl = bundle.getString(NavigationParamKey.TradingCompetitionName.key) ?: ""
    // Only a real tab type is persisted, so opening the screen without this param keeps the tab
    // the user last chose.
    if (!earnTabType.isNone()) {
      sharedPreferenceHelper.saveSync(selectedEarnTabKey(deviceHelper.apiEndpoint.name), earnTabType.title())
    }
    // The tab that gets emitted always comes from preferences, not straight from the bundle. For
    // example, with no bundle param and nothing saved yet, the default Earn title is loaded and
    // converted back with toEarnTabType.
    val earnTabTypeFromHelper = sharedPreferenceHelper
      .load(selectedEarnTabKey(deviceHelper.apiEndpoint.name), EarnTabType.Earn.title())
      .toEarnTabType()
    dataProvider.emitChange(
      EarnViewChange.ChangeEarnTabType(
        earnTabType = earnTabTypeFromHelper,
      ),
    )
    // Emits only when a content tab was requested and it differs from the current one, so
    // re-delivering the same bundle does not re-emit.
    if (!earnStakeTabType.isNone() && vo.selectedEarnStakeTab != earnStakeTabType) {
      dataProvider.emitChange(
        EarnViewChange.ChangeEarnContentTabType(
          earnContentTabType = earnStakeTabType,
        ),
      )
    }
    // Same guard as above for the challenge type. Switching to a challenge type also clears that
    // type's red dot, using the challenge VOs read from vo at this moment.
    if (!challengeType.isDefault && vo.challengeTabVO.selectedChallengeType != challengeType) {
      dataProvider.emitChange(
        EarnViewChange.ChangeChallengeType(
          challengeType = challengeType,
        ),
      )
      // append action to dismiss red dot
      when (challengeType) {
        ChallengeType.TradingCompetitions -> store.dispatch(DismissRedDotTradingCompetitionRelatedAction(vo.challengeTabVO.competitionsVO, store.state.user.userId))
        ChallengeType.LaunchAirdrop -> store.dispatch(DismissRedDotLaunchAirdropRelatedAction(vo.challengeTabVO.launchAirdropsVO, store.state.user.userId))
        // Unlike the two branches above, this action takes the user id first and the VO second.
        ChallengeType.SparksAuction -> store.dispatch(DismissRedDotAuctionSparksRelatedAction(store.state.user.userId, vo.challengeTabVO.auctionVO))

        else -> {}
      }
    }
    // The initial airdrop symbol is set only for a non-empty symbol that differs from the stored
    // one, so an empty param never clears an existing value.
    if (symbol.isNotEmpty() && vo.challengeTabVO.initialAirdropSymbol != symbol) {
      dataProvider.emitChange(
        EarnViewChange.SetInitialLaunchAirdropSymbolInChallengeTab(
          symbol = symbol,
        ),
      )
    }
    // The same rule as the symbol: an empty competition name is ignored and an equal one is not
    // re-emitted.
    if (competitionUrl.isNotEmpty() && vo.challengeTabVO.initialCompetitionUrl != competitionUrl) {
      dataProvider.emitChange(
        EarnViewChange.SetInitialTradingCompetitionName(
          competitionUrl,
        ),
      )
    }
  }

  /**
   * If the VIP-benefit tooltip is currently shown, the user's device data is first marked so it
   * never shows again, and then settings opens.
   */
  fun clickSettings() {
    if (vo.showDiscoverVIPBenefitToolTip) {
      dispatch(
        UpdateDeviceSpecificUserDataAction(
          userId = store.state.user.userId,
          neverShowDiscoverVIPBenefitToolTip = true,
        ),
      )
    }
    dispatch(
      OpenSettingsPageAction(
        from = "earn_tab",
        hasNewAppVersion = vo.hasNewAppVersion,
        isLoggedIn = store.state.isLoggedIn,
      ),
    )
  }

  /**
   * The red-dot click is sent straight to store.dispatch, so unlike most actions here it is not
   * logged by the private helper. The reward hub page then opens with the red-dot state read from
   * vo.
   */
  fun clickRewardHub() {
    store.dispatch(
      ClickAttachedRedDotItemAction(
        redDotVO = vo.rewardHubTasksVO.redDotVO,
      ),
    )
    dispatch(
      OpenRewardHubPageAction(
        from = RewardHubLandingFromAssetTab,
        includeRedDot = vo.rewardHubTasksVO.redDotVO.showRedDot,
        clickedRewardHubNotiTooltipText = if (vo.rewardHubTasksVO.showRewardHubNotiToolTipText) { vo.rewardHubNotificationVO.text } else { null },
        userId = store.state.user.userId,
        isReferralSignUp = store.state.user.isReferralSignUp,
        firstDepositAt = store.state.user.firstDepositAt,
        tooltipIsGradient = vo.rewardHubTasksVO.toolTipType == RewardHubToolTipType.GRADIENT,
      ),
    )
  }

  fun clickNotificationCenter() {
    dispatch(
      OpenNotificationCenterPageAction(
        from = "earn_tab",
        hasNewNotifications = vo.hasNewNotification,
        isLoggedIn = store.state.isLoggedIn,
      ),
    )
  }

  /**
   * Logged-out users get the login page and nothing is dispatched. Otherwise the click-logging
   * action goes out before the deposit action, which carries the block and KYC flags the store
   * needs to decide the next step.
   */
  fun onClickDepositUSDT() {
    if (!vo.isLogin) {
      dataProvider.emitChange(EarnViewChange.ShowLoginPage)
      return
    }
    dispatch(StakeTradingMultiplierDepositButtonClickLoggingAction)
    dispatch(
      AssetClickDepositButtonAction(
        isDepositBlocked = vo.userBlockInfo.isDepositBlocked,
        isBeforeKyc = vo.userKycStatus.isBeforeKyc,
        isKycResubmissionRequired = vo.userKycStatus.isKycResubmissionRequired,
      ),
    )
  }

  fun updateExposedBannerIndex(index: Int) {
    // An index past the end of the banner list returns quietly: no analytics event and no
    // exposed-index change.
    val banner = vo.earnOverviewVO.banners.getOrNull(index) ?: return
    analyticsHelper.sendEvent(
      event = AnalyticsEvent.EarnBannerView,
      params = mapOf(
        AnalyticsEventParam.ListOrder to index,
        AnalyticsEventParam.ImageName to banner.image,
      ),
    )
    dataProvider.emitChange(
      EarnViewChange.UpdateExposedBannerIndex(
        bannerIndex = index,
      ),
    )
  }

  /**
   * The URL is fetched inside the coroutine, so this method returns at once and the browser opens
   * only after remote config answers.
   */
  fun openTermsAndConditions() {
    scope.launch {
      val url = remoteConfigRepository.zendeskEarnCampaignUrl()
      dispatch(OpenBrowserAction(url))
    }
  }

  /**
   * Refreshes data when the page returns to the foreground. Notifications are re-checked only if
   * vo already reports new ones. Leaderboard and reward hub checks run only for logged-in users.
   */
  fun onPageResumed() {
    if (vo.hasNewNotification) {
      dispatch(RequestNotificationHasNewAction)
    }
    if (store.state.isLoggedIn) {
      dispatch(RequestLeaderBoardInfoAction(isLoggedIn = true))
      dispatch(CheckRewardHubTasksAction(store.state.user.userId, store.state.user.firstDepositAt))
    }
    // Only the challenge type selected at the moment is refreshed; all other types and Default are
    // left untouched.
    when (vo.challengeTabVO.selectedChallengeType) {
      ChallengeType.TradingCompetitions -> {
        store.dispatch(RequestUpdateTradingCompetitionsAction(updateFrom = TradingCompetitionsUpdateTriggerSource.PageResume, userId = store.state.user.userId))
      }

      ChallengeType.LaunchAirdrop -> {
        store.dispatch(RequestUpdateLaunchAirdropsAction)
      }

      ChallengeType.SparksAuction -> {
        store.dispatch(RequestUpdateSparksAuctionsAction)
      }
      ChallengeType.Missions -> {
        store.dispatch(RequestUpdateMissionsAction)
      }

      else -> {}
    }
  }

  fun clickFQAItem(title: String) {
    dispatch(EarnFAQClickLoggingAction(title))
  }

  /**
   * The history page gets a fixed list of currency labels plus the currency currently selected in
   * vo. Logged-out users see the login page instead and nothing is logged.
   */
  fun clickEarnHistory() {
    if (vo.isLogin) {
      dispatch(
        EarnHistoryClickLoggingAction(
          cumulativeEarnings = vo.earnOverviewVO.cumulativeEarnings.total,
          estimatedEarnings = vo.earnOverviewVO.estimatedEarnings,
          usdtBalance = vo.earnOverviewVO.balance,
        ),
      )
      dispatch(
        PageNavigateAction(
          page = Page.EarnHistoryPage,
          param = mapOf(
            NavigationParamKey.EarnHistoryCurrencies.key to arrayOf("Total", "USDT", "BTC", "ETH"),
            NavigationParamKey.SelectedEarnHistoryCurrency.key to vo.earnOverviewVO.selectedCurrencyInHistory,
          ),
        ),
      )
    } else {
      dataProvider.emitChange(EarnViewChange.ShowLoginPage)
    }
  }

  /**
   * The click is logged with its list index before the target is resolved. The redirect path comes
   * from the localized Earn image banners when localization is enabled, and from the overview
   * banners when it is not. An out-of-range index yields an empty path, which is still passed to
   * the mapper.
   */
  fun onClickOverviewBanner(index: Int) {
    analyticsHelper.sendEvent(
      event = AnalyticsEvent.EarnBannerClick,
      params = mapOf(
        AnalyticsEventParam.ListOrder to index,
      ),
    )
    val redirectPage: String = if (vo.enableLocalization) {
      vo.localizedBanners.getImageBanners(LocalizedBannersTargetSection.Earn).getOrNull(index)?.redirectPage.orEmpty()
    } else {
      vo.earnOverviewVO.banners.getOrNull(index)?.path.orEmpty()
    }
    val navigateAction = navDestinationMapper.invoke(
      path = redirectPage,
      isAuthenticated = store.state.isAuthenticated,
    )
    // Page and nested navigation results get extra params through getParamAddedNavigateAction. Any
    // other action from the mapper is dispatched unchanged.
    if (
      navigateAction is PageNavigateAction ||
      navigateAction is NestedPageNavigateAction
    ) {
      if (navigateAction is NestedPageNavigateAction) {
        // Only the final step of a nested navigation gets params. For example, [A, B] becomes [A,
        // B'], where B' is B after getParamAddedNavigateAction. last() needs navigateActions to be
        // non-empty.
        val lastNavigateAction = navigateAction.navigateActions.last()
        val newNavigateAction = getParamAddedNavigateAction(lastNavigateAction)
        dispatch(
          NestedPageNavigateAction(
            navigateAction.navigateActions.dropLast(n = 1).plus(newNavigateAction),
          ),
        )
      } else if (navigateAction is PageNavigateAction) {
        dispatch(getParamAddedNavigateAction(navigateAction))
      }
    } else {
      dispatch(navigateAction)
    }
  }

  /**
   * Only a SelectAssetFullPage target is changed. copy replaces the whole param map with deposit
   * mode plus the earn-available currencies, so any params the mapper had set on that action are
   * not kept.
   */
  private fun getParamAddedNavigateAction(navigateAction: PageNavigateAction): PageNavigateAction {
    if (navigateAction.page is Page.SelectAssetFullPage) {
      val availableCurrencies = vo.earnOverviewVO.earnAvailableCurrencies
      val newNavigateAction = navigateAction.copy(
        param = mapOf(
          NavigationParamKey.SelectAssetType.key to SelectAssetType.DEPOSIT,
          NavigationParamKey.RecommendedCurrencies.key to availableCurrencies.map { it.currency }.toTypedArray(),
        ),
      )
      return newNavigateAction
    }
    return navigateAction
  }

  /**
   * The banner click and the bottom-sheet view are always logged. Navigation happens only when the
   * inline banner has a redirect page, and it uses that banner's own routing type.
   */
  fun clickAprBanner(title: String, listItem: List<String>) {
    dispatch(EarnExtraBannerClick(bannerText = title))
    dispatch(EarnExtraBottomSheetViewLoggingAction(aprList = listItem))
    if (vo.hasWaysToEarnInlineBannerRedirectPage) {
      dispatch(
        navDestinationMapper.invoke(
          path = vo.waysToEarnInlineBanner.redirectPage,
          isAuthenticated = store.state.isAuthenticated,
          routingType = vo.waysToEarnInlineBanner.routingType,
        ),
      )
    }
  }

  /**
   * The selected item is logged with its list position and texts before it is routed through the
   * mapper.
   */
  fun clickAprBannerItem(index: Int, title: String, description: String, actionTitle: String, redirectPage: String, routingType: RoutingType) {
    dispatch(EarnExtraSelectClick(listOrder = index, aprName = title, aprText = description, aprPeriodText = actionTitle))
    dispatch(
      navDestinationMapper.invoke(
        path = redirectPage,
        isAuthenticated = store.state.isAuthenticated,
        routingType = routingType,
      ),
    )
  }

  /**
   * The tab switch and its loading are dispatched before the click-logging action.
   */
  fun clickEarnStakeTab(tab: EarnStakeTab) {
    changeEarnStakeTab(tab)
    dispatch(EarnTabEventButtonClickLoggingAction(tab))
  }

  /**
   * TabChangedAction is always sent first. EARN reloads with fetchFromLogin taken from the login
   * state. LAUNCH_POOL loads the stake page and, while the stake-tab red dot is shown, records
   * every pool id currently in vo as seen and turns the red dot off. Any other tab only gets
   * TabChangedAction.
   */
  private fun changeEarnStakeTab(tab: EarnStakeTab) {
    dispatch(TabChangedAction(tab))
    when (tab) {
      EarnStakeTab.EARN -> {
        dispatch(LoadEarnTabPageAction(fetchFromLogin = vo.isLogin))
      }

      EarnStakeTab.LAUNCH_POOL -> {
        dispatch(
          LoadStakeTabPageAction(),
        )
        if (vo.showStakeTabReddot) {
          // Pool ids are read from vo right after the load is dispatched. They are collected into
          // a set, so duplicate ids are stored once.
          val shownReddotPoolIds = vo.stakeOverviewVO.pools.map { it.id }.toSet()
          val userId = store.state.user.userId
          dispatch(
            UpdateDeviceSpecificUserDataAction(
              userId = userId,
              shownLaunchpoolIds = shownReddotPoolIds,
              showStakeTabRedDot = false,
            ),
          )
        }
      }

      else -> {}
    }
  }

  fun clickCurrencyInHistory(currency: String) {
    dispatch(
      ClickCurrencyInHistoryAction(
        currency = currency,
      ),
    )
  }

  /**
   * Logged-out users get the login page. Otherwise the deposit action gets the whole overview, KYC
   * status and block info, so the store can decide the next step for this currency.
   */
  fun clickDepositInEarnAvailableCurrency(currency: String) {
    if (!vo.isLogin) {
      dataProvider.emitChange(EarnViewChange.ShowLoginPage)
    } else {
      dispatch(
        EarnClickDepositButtonByCurrencyAction(
          currency = currency,
          earnOverviewVO = vo.earnOverviewVO,
          userKycStatus = vo.userKycStatus,
          userBlockInfo = vo.userBlockInfo,
        ),
      )
    }
  }

  /**
   * Opens the extra-APR info page full screen with only an overlay close icon. singleTop is false,
   * and the analytics event is sent after navigation is dispatched.
   */
  fun clickTradingBonusAprInfo() {
    dispatch(
      PageNavigateAction(
        page = Page.WebPage,
        param = mapOf(
          NavigationParamKey.Url.key to deviceHelper.apiEndpoint.earnExtraApr(),
          NavigationParamKey.ShowTopAppBar.key to false,
          NavigationParamKey.ShowOverlayCloseIcon.key to true,
        ),
        singleTop = false,
      ),
    )
    analyticsHelper.sendEvent(AnalyticsEvent.AprInfoClick)
  }

  fun onViewAPRAllocationsTooltipShown() {
    // The event needs both the USDT wallet and the USDT earn currency; if either one is missing,
    // nothing is logged.
    val usdtWallet = vo.walletMap["USDT"] ?: return
    val usdtEarnCurrencyVO = vo.earnOverviewVO.earnAvailableCurrencies.find { it.currency == "USDT" } ?: return
    analyticsHelper.sendEvent(
      event = AnalyticsEvent.IncreaseBalanceLimitTooltipView,
      params = mapOf(
        AnalyticsEventParam.UsdtBalance to usdtWallet.walletBalanceExclWithdrawalPending,
        AnalyticsEventParam.BaseAPR to usdtEarnCurrencyVO.baseApr,
        AnalyticsEventParam.ExtraAPR to usdtEarnCurrencyVO.appliedExtraApr,
      ),
    )
  }

  /**
   * Clears the same APR-allocation tooltip flag that clickViewAPRAllocationsButton clears, so
   * either path stops the tooltip from being checked again.
   */
  fun clickViewAPRAllocationsTooltip() {
    dispatch(
      UpdateDeviceSpecificUserDataAction(
        userId = store.state.user.userId,
        shouldCheckShowAPRAllocationToolTip = false,
      ),
    )
  }

  /**
   * The tooltip flag is cleared and navigation is dispatched before any USDT lookup. Navigation
   * therefore always happens, and only the analytics event is skipped when USDT data is missing.
   */
  fun clickViewAPRAllocationsButton() {
    dispatch(
      UpdateDeviceSpecificUserDataAction(
        userId = store.state.user.userId,
        shouldCheckShowAPRAllocationToolTip = false,
      ),
    )
    dispatch(
      PageNavigateAction(
        page = Page.WebPage,
        param = mapOf(
          NavigationParamKey.Url.key to deviceHelper.apiEndpoint.aprAllocations(),
          NavigationParamKey.ShowTopAppBar.key to true,
          NavigationParamKey.ShowControlBar.key to false,
          NavigationParamKey.LeadingIcon.key to WebViewAppBarLeadingIcon(
            type = WebViewAppBarLeadingIconType.Back,
          ).let(gson::toJson),
        ),
      ),
    )
    val usdtEarnCurrencyVO = vo.earnOverviewVO.earnAvailableCurrencies.find { it.currency == "USDT" } ?: return
    val usdtWallet = vo.walletMap["USDT"] ?: return
    analyticsHelper.sendEvent(
      event = AnalyticsEvent.ViewAssetAllocationClick,
      params = mapOf(
        AnalyticsEventParam.UsdtBalance to usdtWallet.walletBalanceExclWithdrawalPending,
        AnalyticsEventParam.BaseAPR to usdtEarnCurrencyVO.baseApr,
        AnalyticsEventParam.ExtraAPR to usdtEarnCurrencyVO.appliedExtraApr,
      ),
    )
  }

  fun clickEarningProcess() {
    // Logged-out clicks are ignored. Here the whole cumulativeEarnings object is sent, not its
    // total as in the other earn events.
    if (!vo.isLogin) return
    analyticsHelper.sendEvent(
      event = AnalyticsEvent.EarnProcessInfoClick,
      params = mapOf(
        AnalyticsEventParam.DailyEarning to vo.earnOverviewVO.estimatedEarnings,
        AnalyticsEventParam.CumulativeEarnings to vo.earnOverviewVO.cumulativeEarnings,
      ),
    )
  }

  fun clickTotalBalance() {
    // Same payload and login guard as clickEarningProcess; only the event differs.
    if (!vo.isLogin) return
    analyticsHelper.sendEvent(
      event = AnalyticsEvent.EarnTotalBalanceClick,
      params = mapOf(
        AnalyticsEventParam.DailyEarning to vo.earnOverviewVO.estimatedEarnings,
        AnalyticsEventParam.CumulativeEarnings to vo.earnOverviewVO.cumulativeEarnings,
      ),
    )
  }

  /**
   * Sent whether or not the user is logged in. The payload has the earn-pool share alongside the
   * cumulative total and daily estimate.
   */
  fun onClickEarnPoolToolTip() {
    analyticsHelper.sendEvent(
      event = AnalyticsEvent.EarnTabEarnPoolInfoClick,
      params = mapOf(
        AnalyticsEventParam.EventClassification to "earn_tab",
        AnalyticsEventParam.EarnPool to vo.earnOverviewVO.cumulativeEarnings.earnPool,
        AnalyticsEventParam.CumulativeEarnings to vo.earnOverviewVO.cumulativeEarnings.total,
        AnalyticsEventParam.DailyEarning to vo.earnOverviewVO.estimatedEarnings,
      ),
    )
  }

  /**
   * Logs the tooltip click, then opens the VIP earn pool page full screen with only an overlay
   * close icon.
   */
  fun clickLearnMoreAboutEarnPool() {
    analyticsHelper.sendEvent(
      event = AnalyticsEvent.EarnPoolTooltipClick,
      params = mapOf(
        AnalyticsEventParam.EventClassification to "earn_tab",
        AnalyticsEventParam.EventType to "Earn pool",
      ),
    )
    dispatch(
      PageNavigateAction(
        page = Page.WebPage,
        param = mapOf(
          NavigationParamKey.Url.key to deviceHelper.apiEndpoint.vipEarnPool(),
          NavigationParamKey.ShowControlBar.key to false,
          NavigationParamKey.ShowTopAppBar.key to false,
          NavigationParamKey.ShowOverlayCloseIcon.key to true,
        ),
      ),
    )
  }

  fun viewFomoRollingBanner() {
    analyticsHelper.sendEvent(
      event = AnalyticsEvent.PnlBannerView,
      params = mapOf(
        AnalyticsEventParam.EventLocation to "earn_tab",
      ),
    )
  }

  fun clickFomoRollingBanner(index: Int) {
    // An out-of-range winner index sends no event and does not navigate.
    val winner = vo.winnersVO.winners.getOrNull(index) ?: return
    analyticsHelper.sendEvent(
      event = AnalyticsEvent.PnlBannerClick,
      params = mapOf(
        AnalyticsEventParam.Symbol to winner.symbol,
        AnalyticsEventParam.Side to winner.side.orderSide().analytics(),
        AnalyticsEventParam.RealizedPnL to winner.pnl,
        AnalyticsEventParam.EventLocation to "earn_tab",
      ),
    )
    // The analytics event above is sent whatever the auth state. Authenticated users open the
    // order page for the winner's symbol, with earn-traders attribution. Everyone else gets the
    // login dialog.
    if (store.state.isAuthenticated) {
      dispatch(
        PageNavigateAction(
          page = Page.OrderPage,
          param = mapOf(
            NavigationParamKey.Symbol.key to winner.symbol,
            NavigationParamKey.OrderAttributionType.key to OrderAttributionType.EARN_TRADERS,
          ),
        ),
      )
    } else {
      dispatch(
        PageNavigateAction(
          page = Page.LoginDialog,
        ),
      )
    }
  }

  fun clickSparkLaunchPoolBannerDismiss() {
    // Does nothing here beyond calling the callback supplied in the constructor.
    onClickSparkLaunchPoolBannerDismiss()
  }

  /**
   * Marks the Spark launch-pool join sheet as shown in device-specific user data.
   */
  fun dismissSparkLaunchPoolJoinBottomSheet() {
    dispatch(
      UpdateDeviceSpecificUserDataAction(
        userId = store.state.user.userId,
        isSparkLaunchPoolJoinBottomSheetShown = true,
      ),
    )
  }

  /**
   * The sheet is marked shown and the click is logged before anything else. Only TabChangedAction
   * is sent, so unlike changeEarnStakeTab no stake-page load is dispatched. If no Spark pool is in
   * vo, the method stops after the tab switch.
   */
  fun clickJoinSparkLaunchPool() {
    dismissSparkLaunchPoolJoinBottomSheet()
    analyticsHelper.sendEvent(AnalyticsEvent.JoinSparkLaunchpoolClick)
    dispatch(TabChangedAction(EarnStakeTab.LAUNCH_POOL))
    val pool = vo.stakeOverviewVO.pools.firstOrNull { it.launchpoolStakeCurrencyType.isSpark } ?: return
    // popUpToPage is the AddStakePage target itself. Numeric limits and APR go as strings, while
    // flags and the stake type go as their own values.
    dispatch(
      PageNavigateAction(
        page = Page.AddStakePage,
        param = mapOf(
          NavigationParamKey.LaunchPoolId.key to pool.id,
          NavigationParamKey.Currency.key to "Sparks",
          NavigationParamKey.MinStakableAmount.key to pool.minStakableAmount.toString(),
          NavigationParamKey.MaxStakableAmount.key to pool.maxStakableAmount.toString(),
          NavigationParamKey.AutoConversionOn.key to pool.autoConversionOn,
          NavigationParamKey.MaximalAchievableApr.key to pool.maximalAchievableApr.toString(),
          NavigationParamKey.AutoConversionSupported.key to pool.autoConversionSupported,
          NavigationParamKey.AvailableStakeHedge.key to pool.availableStakeHedge,
          NavigationParamKey.LaunchPoolStakeType.key to pool.launchpoolStakeCurrencyType,
        ),
        popUpToPage = Page.AddStakePage,
      ),
    )
  }

  fun onJoinSparkLaunchPoolSheetShown() {
    analyticsHelper.sendEvent(AnalyticsEvent.JoinSparkLaunchpoolPageView)
  }

  /**
   * The index is treated as a position in EarnTabType.entries; for example, 0 picks the first
   * declared entry. An out-of-range index is ignored. Here the choice is saved with save, whereas
   * onNavParamChanged uses saveSync.
   */
  fun onEarnChallengesTabClick(index: Int) {
    val tab = EarnTabType.entries.getOrNull(index) ?: return
    dataProvider.emitChange(EarnViewChange.ChangeEarnTabType(tab))
    sharedPreferenceHelper.save(selectedEarnTabKey(deviceHelper.apiEndpoint.name), tab.title())
  }

  /**
   * While the login page is shown, back is handled as a view change so the page can close itself.
   * Only otherwise is a back navigation dispatched to the store.
   */
  fun navigateUp() {
    if (vo.showLoginPage) {
      dataProvider.emitChange(EarnViewChange.BackButtonPressedWhenLoginPageShown)
    } else {
      dispatch(BackNavigateAction)
    }
  }

  /**
   * Every action through this helper is logged with the class log tag before reaching the store.
   * Calls that use store.dispatch directly skip this log line.
   */
  private fun dispatch(action: Action) {
    PrexLog.d("$logTag action dispatched $action")
    store.dispatch(action)
  }
}
