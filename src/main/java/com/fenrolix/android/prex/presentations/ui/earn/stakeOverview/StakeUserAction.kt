/*
 * Turns taps on the staking overview screen into store actions, analytics events or one-off view
 * changes. Each handler reads the current EarnVO snapshot through vo and checks its preconditions
 * first, such as login, KYC level, abuser flag or whether the pool exists. When a check fails it
 * returns early, usually after emitting a login prompt or showing a dialog. Navigation is done by
 * dispatching PageNavigateAction with string-keyed parameter maps. Logging goes either through
 * dedicated logging actions or straight to analyticsHelper, and every store dispatch in this class
 * passes through the private dispatch helper.
 */
package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import androidx.compose.foundation.lazy.LazyListState
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.addStake.UnStakeAction
import com.fenrolix.android.domain.domain.asset.AssetClickDepositButtonAction
import com.fenrolix.android.domain.domain.auth.UpdateDeviceSpecificUserDataAction
import com.fenrolix.android.domain.domain.earn.LoadEarnTabPageAction
import com.fenrolix.android.domain.domain.earn.LoadStakeTabPageAction
import com.fenrolix.android.domain.domain.earn.StakeBecomeVipClickLoggingAction
import com.fenrolix.android.domain.domain.earn.StakeButtonClickLoggingAction
import com.fenrolix.android.domain.domain.earn.StakePageYourTotalRewardClickLoggingAction
import com.fenrolix.android.domain.domain.earn.StakeTradingMultiplierClickLoggingAction
import com.fenrolix.android.domain.domain.earn.TabChangedAction
import com.fenrolix.android.domain.domain.earn.TurnOnAutoConvertAction
import com.fenrolix.android.domain.domain.earn.UnstakeConfirmClickLoggingAction
import com.fenrolix.android.domain.domain.earn.UnstakeTextLinkClickLoggingAction
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.my.MyPageOpenHistoryAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.navigation.NavDestinationMapper
import com.fenrolix.android.entities.addStake.LaunchPoolStakeType
import com.fenrolix.android.entities.auth.isDepositBlocked
import com.fenrolix.android.entities.earn.EarnStakeTab
import com.fenrolix.android.entities.earn.EarnVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.android.prex.presentations.ui.earn.EarnViewChange
import com.fenrolix.android.prex.presentations.ui.earn.EarnViewModelFlowHolder
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.domain.my.MyPageHistoryType
import com.fenrolix.core.getLogTag
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The store and its state come from storeProvider by delegation, and the handlers read vo, the
 * current EarnVO, through the VOProvider interface. The dismiss lambda is supplied by the caller
 * and is only forwarded, never inspected.
 */
class StakeUserAction(
    private val storeProvider: StoreProvider<AppState>,
    override val dataProvider: ViewModelDataProvider<EarnVO, EarnViewModelFlowHolder>,
    val analyticsHelper: AnalyticsHelper,
    private val navDestinationMapper: NavDestinationMapper,
    private val deviceHelper: DeviceHelper,
    private val onClickSparkLaunchPoolBannerDismiss: () -> Unit,
): StoreProvider<AppState> by storeProvider, VOProvider<EarnVO> {
    /**
     * The checks run in a fixed order: login, then KYC level, then the abuser flag, and the first
     * one that fails stops the method. The stake click logging is dispatched after the navigation,
     * so it happens only when every check has passed.
     */
    fun navigateToAddStake(launchPoolItem: LaunchPoolItemRO) {
        if (!vo.isLogin) {
            dataProvider.emitChange(EarnViewChange.ShowLoginPage)
            return
        }

        if (!vo.userKycStatus.isDesirableKYCLevelSatisfied) {
            // The dialog's OK button dispatches navigation to the identity verification page; the
            // other button only closes the dialog.
            dispatch(ShowOneBtnSimpleDialogAction(
                title = "Identity Verification",
                content = "Features will be unlocked upon successful verification",
                okBtnText = "Verify now",
                onClickOkBtn = {
                    dispatch(PageNavigateAction(Page.IdentifyVerificationPage))
                }
            ))
            return
        }

        if (launchPoolItem.isAbuser) {
            dispatch(ShowOneBtnSimpleDialogAction(
                title = "Staking unavailable",
                content = "Staking is unavailable due to customer protection measures.",
                okBtnText = "Close",
            ))
            return
        }

        val page = Page.AddStakePage
        // The values are of mixed types (String, Boolean, enum, and the raw launchPoolId), so the
        // receiving page must read each key with the type used here. Amounts and APR are passed as
        // strings through toString.
        val params = mapOf(
            NavigationParamKey.LaunchPoolId.key to launchPoolItem.launchPoolId,
            NavigationParamKey.Currency.key to when(launchPoolItem.launchPoolStakeType) {
                // This when is an expression, so it must cover every LaunchPoolStakeType. Adding a
                // new type makes it fail to compile until a currency label is chosen here. Spark
                // pools always send the fixed label "Sparks" rather than stakingCurrency.
                LaunchPoolStakeType.CryptoCurrency -> launchPoolItem.stakingCurrency
                LaunchPoolStakeType.Spark -> "Sparks"
            },
            NavigationParamKey.MinStakableAmount.key to launchPoolItem.minStakableAmount.toString(),
            NavigationParamKey.MaxStakableAmount.key to launchPoolItem.maxStakableAmount.toString(),
            NavigationParamKey.AutoConversionOn.key to launchPoolItem.autoConversionOn,
            NavigationParamKey.MaximalAchievableApr.key to launchPoolItem.maximalAchievableApr.toString(),
            NavigationParamKey.AutoConversionSupported.key to launchPoolItem.autoConversionSupported,
            NavigationParamKey.AvailableStakeHedge.key to launchPoolItem.availableStakeHedge,
            NavigationParamKey.LaunchPoolStakeType.key to launchPoolItem.launchPoolStakeType,
        )
        dispatch(PageNavigateAction(page, params))

        // APR values are divided by 100 to turn a percent into a fraction; for example, an
        // earnProgramApr of 15 is logged as 0.15. The text amounts are parsed with toPrexNumber.
        dispatch(StakeButtonClickLoggingAction(
            apr = launchPoolItem.earnProgramApr / PrexNumber.fromNumber(100),
            rewardAmount = launchPoolItem.totalRewardsAmountText.toPrexNumber(),
            symbol = launchPoolItem.stakingCurrency,
            totalQuantity = launchPoolItem.totalStakedAmount.toPrexNumber(),
            myQuantity = launchPoolItem.youStakedAmount.toPrexNumber(),
            vipStatus = vo.userTier.status.tierName,
            aprVIP = launchPoolItem.vipAPRPercentNumber / PrexNumber.fromNumber(100),
        ))
    }

    /**
     * Requires login like the other navigation handlers, and always presets AmountPercent to the
     * string "100".
     */
    fun navigateToConvert(fromCurrency: String) {
        if (!vo.isLogin) {
            dataProvider.emitChange(EarnViewChange.ShowLoginPage)
            return
        }

        val page = Page.ConversionFormV2Page
        val params = mapOf(
            NavigationParamKey.FromCurrency.key to fromCurrency,
            NavigationParamKey.AmountPercent.key to "100"
        )
        dispatch(PageNavigateAction(page, params))
    }

    /**
     * Unlike the navigation handlers, this performs no login check here; the id and currency go
     * straight into UnStakeAction.
     */
    fun onClickUnstake(id: Long, currency: String) {
        dispatch(UnStakeAction(id, currency))
    }

    fun shotUnstakeTextLinkClickLogging(agreementText: String) {
        dispatch(UnstakeTextLinkClickLoggingAction(agreementText))
    }

    fun refreshStakeTab() {
        dispatch(LoadStakeTabPageAction(true))
    }

    fun clickTradingMultiplierInfo(stakingItem: LaunchPoolItemRO) {
        // multipliedBy reads only the first character of multipliedByText as a digit. For example,
        // "3x" gives 3 and "2.5x" gives 2, while any text starting with "-" gives -1. A non-empty
        // text whose first character is not a digit makes digitToInt throw.
        dispatch(StakeTradingMultiplierClickLoggingAction(
            multipliedBy = stakingItem.multipliedByText.takeIf { !it.startsWith("-") }?.let { it[0].digitToInt() }?.toPrexNumber() ?: (-1).toPrexNumber(),
            totalTradingVolume = stakingItem.yourTradingVolumeAmount.toPrexNumber(),
            symbol = stakingItem.stakingCurrency,
        ))
    }

    fun shotUnstakeConfirmClickLogging(message: String) {
        dispatch(UnstakeConfirmClickLoggingAction(message))
    }

    /**
     * The logging action is dispatched before the navigation to MyMainPage.
     */
    fun clickBecomeVIP(type: String) {
        dispatch(StakeBecomeVipClickLoggingAction(type))
        dispatch(PageNavigateAction(Page.MyMainPage))
    }

    fun showYourTotalRewardSheet(
        launchPoolItem: LaunchPoolItemRO,
    ) {
        // This uses the same first-digit rule as clickTradingMultiplierInfo: "-" text gives -1,
        // otherwise the leading digit is used.
        dispatch(StakePageYourTotalRewardClickLoggingAction(
            symbol = launchPoolItem.stakingCurrency,
            multipliedBy = launchPoolItem.multipliedByText.takeIf { !it.startsWith("-") }?.let { it[0].digitToInt() }?.toPrexNumber() ?: (-1).toPrexNumber(),
            yourTotalRewardAmountText = launchPoolItem.yourTotalRewardAmountText.toPrexNumber(),
        ))
    }

    fun navigateToLaunchpoolRewardHistory(launchPoolItem: LaunchPoolItemRO) {
        // When the history is not accessible, the method returns silently with no dialog and no
        // logging. The pool id is sent as a string under the literal key "launchpoolId".
        if (!launchPoolItem.isHistoryAccessible)
            return

        dispatch(
            MyPageOpenHistoryAction(
                MyPageHistoryType.LAUNCHPOOL,
                mapOf("launchpoolId" to launchPoolItem.launchPoolId.toString())
            )
        )
    }

    /**
     * The login check comes before analytics, so logged-out taps are not counted. setOn is carried
     * both into the event and into TurnOnAutoConvertAction, so the same action handles both
     * turning on and turning off.
     */
    fun changeAutoConvert(launchPoolItem: LaunchPoolItemRO, setOn: Boolean) {
        if (!vo.isLogin) {
            dataProvider.emitChange(EarnViewChange.ShowLoginPage)
            return
        }

        analyticsHelper.sendEvent(
            event = AnalyticsEvent.StakeAutoConvertClick,
            params = mapOf(
                AnalyticsEventParam.Currency to launchPoolItem.stakingCurrency,
                AnalyticsEventParam.EventLocation to "earn_launchpool_tab",
                AnalyticsEventParam.Status to launchPoolItem.status.name,
                AnalyticsEventParam.SetOn to setOn,
            )
        )

        dispatch(TurnOnAutoConvertAction(launchPoolItem.launchPoolId, setOn))
    }

    /**
     * This is the only place where store.dispatch is called. Every action is logged at debug level
     * with its toString first.
     */
    private fun dispatch(action: Action) {
        PrexLog.d("${getLogTag()} action dispatched $action")
        store.dispatch(action)
    }

    fun onClickLearnMoreFlipsterEarn(
        eventLocation: String,
        buttonTest: String,
        coroutineScope: CoroutineScope,
        listState: LazyListState,
    ) {
        // The scroll runs asynchronously in the caller's scope. The analytics event and the tab
        // dispatches below do not wait for it.
        coroutineScope.launch {
            listState.scrollToItem(0)
        }
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.StakeGoToEarnClick,
            params = mapOf(
                AnalyticsEventParam.EventLocation to eventLocation,
                AnalyticsEventParam.ButtonText to buttonTest,
            )
        )

        // The tab is switched before the Earn tab load is requested. fetchFromLogin mirrors the
        // current login state.
        dispatch(TabChangedAction(EarnStakeTab.EARN))
        dispatch(LoadEarnTabPageAction(fetchFromLogin = vo.isLogin))
    }

    /**
     * After the login check, the deposit action receives the block flag and KYC flags and decides
     * itself how to respond.
     */
    fun onClickFirstDepositMultiplierBenefitBanner() {
        if (!vo.isLogin) {
            dataProvider.emitChange(EarnViewChange.ShowLoginPage)
            return
        }

        dispatch(AssetClickDepositButtonAction(
            isDepositBlocked = vo.userBlockInfo.isDepositBlocked,
            isBeforeKyc = vo.userKycStatus.isBeforeKyc,
            isKycResubmissionRequired = vo.userKycStatus.isKycResubmissionRequired,
        ))
    }

    fun onClickStakeHedgeBanner(launchPoolId: Long) {
        // The pool is looked up by id in the current vo snapshot. If no pool matches, nothing is
        // logged and no navigation happens.
        vo.stakeOverviewVO.pools.firstOrNull { it.id == launchPoolId }
            ?.let { launchPoolItem ->
                analyticsHelper.sendEvent(
                    event = AnalyticsEvent.StakeHedgeClick,
                    params = mapOf(
                        AnalyticsEventParam.Currency to launchPoolItem.stakingCurrency,
                        AnalyticsEventParam.EventLocation to "earn_launchpool_tab",
                    )
                )

                val currency = launchPoolItem.stakingCurrency

                moveToStakeHedgePage(currency, launchPoolId)
            }

    }

    fun onClickStakeHedgeNudgeProceedButton(launchPoolId: Long) {
        // This follows the same lookup rule as onClickStakeHedgeBanner, but the event carries only
        // the currency, with no event location.
        vo.stakeOverviewVO.pools.firstOrNull { it.id == launchPoolId }
            ?.let { launchPoolItem ->
                analyticsHelper.sendEvent(
                    event = AnalyticsEvent.StakeHedgeProceedClick,
                    params = mapOf(
                        AnalyticsEventParam.Currency to launchPoolItem.stakingCurrency,
                    )
                )

                val currency = launchPoolItem.stakingCurrency

                moveToStakeHedgePage(currency, launchPoolId)
            }
    }

    /**
     * The pool id is converted to a string here, whereas navigateToAddStake passes launchPoolId
     * unconverted.
     */
    private fun moveToStakeHedgePage(currency: String, launchPoolId: Long) {
        dispatch(
            PageNavigateAction(
                Page.StakeHedgePage,
                mapOf(
                    NavigationParamKey.Currency.key to currency,
                    NavigationParamKey.LaunchPoolId.key to launchPoolId.toString(),
                )
            )
        )
    }

    /**
     * This only forwards to the callback given at construction; no action is dispatched.
     */
    fun clickSparkLaunchPoolBannerDismiss() {
        onClickSparkLaunchPoolBannerDismiss()
    }

    /**
     * It navigates to the same web page with the same parameters as onClickSparkTextLink; the two
     * differ only in the ClickedText value "flipster_spark".
     */
    fun onClickFlipsterSparkHeader() {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.SparkDetailsClick,
            params = mapOf(
                AnalyticsEventParam.ClickedText to "flipster_spark",
            )
        )
        val page = Page.WebPage
        val params = NavigationParamKey.userPointsWebViewParamKeys(deviceHelper)
        dispatch(PageNavigateAction(page, params))
    }

    fun showStakeHedgeNudgeTooltip() {
        // The user id is read straight from the store state, not from vo.
        val userId = store.state.user.userId
        // Seven positional arguments are null and the last is true. Each position's meaning lies
        // in the UpdateDeviceSpecificUserDataAction constructor, so keep the order when editing.
        dispatch(
            UpdateDeviceSpecificUserDataAction(
                userId,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                true,
            )
        )
        // This is emitted after the dispatch.
        dataProvider.emitChange(EarnViewChange.ClearStakeHedgeNudgeRequest)
    }

    fun onClickSparkTextLink() {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.SparkDetailsClick,
            params = mapOf(
                AnalyticsEventParam.ClickedText to "spark",
            )
        )
        val page = Page.WebPage
        val params = NavigationParamKey.userPointsWebViewParamKeys(deviceHelper)
        dispatch(PageNavigateAction(page, params))
    }

    /**
     * The view change carries no data; the receiver decides the new sheet state.
     */
    fun changeAutoConvertActiveSheetStatus() {
        dataProvider.emitChange(EarnViewChange.ChangeAutoConvertActiveSheetStatus)
    }

    /**
     * This handler only logs and dispatches nothing. It reports status.uiText, whereas
     * changeAutoConvert reports status.name for the same Status parameter.
     */
    fun onClickAutoConvertInfo(launchPoolItem: LaunchPoolItemRO) {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.StakeAutoConvertInfoClick,
            params = mapOf(
                AnalyticsEventParam.Currency to launchPoolItem.stakingCurrency,
                AnalyticsEventParam.SetOn to launchPoolItem.autoConversionOn,
                AnalyticsEventParam.Status to launchPoolItem.status.uiText,
            )
        )
    }
}
