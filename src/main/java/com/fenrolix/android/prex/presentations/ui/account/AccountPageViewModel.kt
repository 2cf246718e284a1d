/*
 * Backs the account page by seeding an AccountVO from the store's current user and tier, then
 * folding each later change through the page's change reducers inside a DataProvider. Store states
 * for auth, app version and my-page arrive through render and are forwarded as changes. A startup
 * coroutine loads remote-config banners, URLs and the VIP benefit banner and emits each one as its
 * own change. accountPageRO maps every VO to a render object and starts from the current VO, so a
 * collector has a value before any change arrives.
 */
package com.fenrolix.android.prex.presentations.ui.account

import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.LoggedInState
import com.fenrolix.android.domain.domain.auth.LogoutState
import com.fenrolix.android.domain.domain.auth.RequestUpdateUserTier
import com.fenrolix.android.domain.domain.global.AppVersionState
import com.fenrolix.android.domain.domain.my.MyPageState
import com.fenrolix.android.entities.auth.AccountVO
import com.fenrolix.android.entities.auth.UserTierVO
import com.fenrolix.android.entities.auth.page.NudgeVO
import com.fenrolix.android.entities.etc.LowTradingCostBannerVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.data.config.webEndpoint
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import com.fenrolix.util.PrexLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class AccountPageViewModel @Inject constructor(
  store: Store<out AppState>,
  val remoteConfigRepository: RemoteConfigRepository,
  val remoteConfigRepositoryV2: RemoteConfigRepositoryV2,
  val userRepository: UserRepository,
  val deviceHelper: DeviceHelper,
  val analyticsHelper: AnalyticsHelper,
) : BaseViewModel(store) {

  /**
   * The debug flag of the initial VO takes its value from deviceHelper.isSupportPassKey.
   */
  val viewModelDataProvider: ViewModelDataProvider<AccountVO, ViewModelDataProvider.EmptySocketFlowHolder> = DataProvider(
    initialVO = AccountVO.empty(
      userVO = store.state.user,
      userTierVO = store.state.userTier,
      isDebugMode = deviceHelper.isSupportPassKey
    ),
    socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
    changeReducers = AccountPageViewChangeReducers.changeReducers
  )

  val accountPageRO: StateFlow<AccountPageRO> = viewModelDataProvider.voFlow.map {
    // isLogin() is called again on each emission, so every RO pairs its VO with the login status
    // at that moment rather than at construction.
    AccountPageRO.from(isLogin = isLogin(), accountVO = it)
  }.stateIn(scope, SharingStarted.Lazily, AccountPageRO.from(isLogin = isLogin(), accountVO = viewModelDataProvider.voFlow.value))

  val userAction = AccountPageUserAction()

  /**
   * Only these three state types are collected, and render handles exactly these, returning false
   * for any other state.
   */
  init {
    collectState<AuthState>()
    collectState<AppVersionState>()
    collectState<MyPageState>()

    // The tier refresh is requested here only when the user is already logged in at construction;
    // a later login reaches the page through LoggedInState instead.
    if (store.state.isLoggedIn) {
      dispatch(RequestUpdateUserTier)
    } 

    // The changes are emitted one after another in this coroutine, so the reducers see the low
    // trading cost banner first and the VIP banner last. An exception from an earlier suspending
    // call ends the coroutine before the later changes are emitted.
    scope.launch {
      val lowTradingCostBannerVO: LowTradingCostBannerVO = remoteConfigRepositoryV2.get(RemoteConfigKey.LowTradingCostBanner)
      viewModelDataProvider.emitChange(
        AccountPageViewChanges.LowTradingCostBannerLoaded(
          enable = lowTradingCostBannerVO.enable,
          title = lowTradingCostBannerVO.accountBannerTitle
        )
      )

      viewModelDataProvider.emitChange(
        AccountPageViewChanges.ReferralBannerLoaded(
          title = remoteConfigRepository.accountReferralBannerTitle()
        )
      )

      viewModelDataProvider.emitChange(getUrlLoaded())


      val vipBenefitAndNudgeModelVO = getVIPBenefitBanner()

      viewModelDataProvider.emitChange(
        AccountPageViewChanges.VipBenefitBannerLoaded(vipBenefitAndNudgeModelVO)
      )

    }
  }

  /**
   * Returns true for each state type it forwards to the data provider.
   */
  override fun render(state: State): Boolean {
    when (state) {
      is AuthState -> return render(state)
      is AppVersionState -> {
        viewModelDataProvider.emitChange(state)
        return true
      }
      is MyPageState -> {
        viewModelDataProvider.emitChange(state)

        return true
      }
      else -> return false
    }
  }

  /**
   * Login and logout both emit the auth state and then the store's current regulation type, so the
   * regulation type is refreshed on every auth transition. Any other AuthState subtype is still
   * reported as handled, with no change emitted.
   */
  private fun render(state: AuthState): Boolean {
    PrexLog.d(tag = "Auth", message = "${state::class.simpleName} is rendered in AccountViewModel", logId = "QA-1341")
    when (state) {
      is LoggedInState -> {
        viewModelDataProvider.emitChange(state)
        viewModelDataProvider.emitChange(AccountPageViewChanges.ChangeRegulationType((store.state as AppState).regulationType))
      }

      is LogoutState -> {
        viewModelDataProvider.emitChange(state)
        viewModelDataProvider.emitChange(AccountPageViewChanges.ChangeRegulationType((store.state as AppState).regulationType))
      }
      else -> Unit
    }
    return true
  }

  /**
   * Builds the URL change from the device's API endpoint and remote config. Public and Stage read
   * the leaderboard URL from remote config, while any other endpoint builds it from the "app" web
   * endpoint plus "/competitions".
   */
  private suspend fun getUrlLoaded(): AccountPageViewChanges.UrlLoaded =
    AccountPageViewChanges.UrlLoaded(
      webEndpoint = deviceHelper.apiEndpoint.webEndpoint(),
      leaderboardUrl = when (deviceHelper.apiEndpoint) {
        PrexApiEndpoint.Public -> remoteConfigRepository.leaderBoardRankingUrl()
        PrexApiEndpoint.Stage -> remoteConfigRepository.leaderBoardRankingUrlForStg()
        else -> {
          deviceHelper.apiEndpoint.webEndpoint("app") + "/competitions"
        }
      },
      vipBenefitsUrl = remoteConfigRepository.learnMoreVipBenefitsUrl(),
      positionHistoryEnabled = remoteConfigRepository.positionHistoryEnable(),
      referralLinkEntryPointEnable = remoteConfigRepository.referralLinkEntryPointEnable(),
      positionModeSettingEnabled = remoteConfigRepositoryV2.get(RemoteConfigKey.PositionModeSettingEnabled)
    )

  /**
   * The three user lookups run concurrently on the IO dispatcher. Each one is wrapped in
   * runCatching inside its own async, so a failing call falls back to its empty value without
   * failing the other two.
   */
  private suspend fun getVIPBenefitBanner(): AccountVO.VIPBenefitBannerVO =
    withContext(Dispatchers.IO) {
      val userTierVOAsyncDeferred = async {
        runCatching {
          userRepository.getUserTier()
        }.getOrDefault(UserTierVO.empty)
      }
      val missedVipBenefitNudgeAsyncDeferred = async {
        runCatching {
          userRepository.getMissedVipBenefitNudge()
        }.getOrDefault(NudgeVO.MissedVIPBenefitsNudgeVO.empty)
      }

      val receivedVipBenefitNudgeAsyncDeferred = async {
        runCatching {
          userRepository.getReceivedVipBenefitNudge()
        }.getOrDefault(NudgeVO.ReceivedVIPBenefitsNudgeVO.empty)
      }

      val userTierVO = userTierVOAsyncDeferred.await()
      val missedVipBenefitNudgeVO = missedVipBenefitNudgeAsyncDeferred.await()
      val receivedVipBenefitNudgeVO = receivedVipBenefitNudgeAsyncDeferred.await()

      // 만약 사용자가 미수령 VIP 혜택이 있다면 => Expected
      // 기본 등급 상태에서 수령한 VIP 혜택이 있다면 => Received
      // VIP 등급 상태에서 수령한 VIP 혜택이 있다면 => Received
      val isShowReceivedVIPToBannerVO =
        !((!userTierVO.isBasic || receivedVipBenefitNudgeVO.amount.isZero()) && !userTierVO.isEqualVip)

      // A shown missed-benefit nudge takes priority. The flag above simplifies to: tier is
      // equal-VIP, or tier is basic with a non-zero received amount. For example, a basic user
      // with a zero received amount and no missed nudge gets Empty.
      when {
        missedVipBenefitNudgeVO.isShow -> AccountVO.VIPBenefitBannerVO.ExpectedVIPBenefitBannerVO(
          amount = missedVipBenefitNudgeVO.amount
        )
        isShowReceivedVIPToBannerVO -> AccountVO.VIPBenefitBannerVO.ReceivedVIPBenefitBannerVO(
          amount = receivedVipBenefitNudgeVO.amount
        )
        else -> AccountVO.VIPBenefitBannerVO.Empty
      }
    }
}
