/*
 * Turns add-stake screen events into logged Redux actions and analytics events, reading each input
 * from the current vo snapshot at call time. Most handlers branch on launchPoolStakeType: crypto
 * pools and Spark pools use different initialize actions, analytics events and confirm actions.
 * Deposit and conversion navigation first check the user's block info and show a suspended-account
 * dialog instead of navigating. Implementers supply store, vo and analyticsHelper.
 */
package com.fenrolix.android.prex.presentations.ui.addStake

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.addStake.AddStakeAmountCryptoAction
import com.fenrolix.android.domain.domain.addStake.AddStakeAmountFlipsterSparkAction
import com.fenrolix.android.domain.domain.addStake.AddStakeCryptoInitializeAction
import com.fenrolix.android.domain.domain.addStake.AddStakeFlipsterSparkInitializeAction
import com.fenrolix.android.domain.domain.addStake.StakeInputChangedAction
import com.fenrolix.android.domain.domain.addStake.StakeInputChangedFromPercent
import com.fenrolix.android.domain.domain.global.OpenBrowserAction
import com.fenrolix.android.domain.domain.message.ShowTwoBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.SUBMIT_REQUEST
import com.fenrolix.android.entities.addStake.AddStakeVO
import com.fenrolix.android.entities.addStake.LaunchPoolStakeType
import com.fenrolix.android.entities.auth.isConversionBlocked
import com.fenrolix.android.entities.auth.isDepositBlocked
import com.fenrolix.android.entities.selectAsset.SelectAssetType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.getLogTag
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.util.PrexLog

interface AddStakeUserAction: StoreProvider<AppState>, VOProvider<AddStakeVO> {
    val analyticsHelper: AnalyticsHelper
    /**
     * Every dispatch in this interface goes through here, so each action is logged with the log
     * tag before the store receives it.
     */
    private fun dispatch(action: Action) {
        PrexLog.d("${getLogTag()} action dispatched ${action.toString()}")
        store.dispatch(action)
    }

    fun onPageResumed() {
        // Crypto pools initialize with the currency name; Spark pools dispatch the argument-free
        // object action.
        when(vo.launchPoolStakeType){
            LaunchPoolStakeType.CryptoCurrency -> {
                dispatch(AddStakeCryptoInitializeAction(vo.currencyName))
            }
            LaunchPoolStakeType.Spark -> {
                dispatch(AddStakeFlipsterSparkInitializeAction)
            }
        }
    }

    /**
     * Only sends analytics and dispatches nothing: crypto pools log quantity and symbol, Spark
     * pools log requested and available sparks.
     */
    fun sendConfirmButtonClicked(){
        when(vo.launchPoolStakeType){
            LaunchPoolStakeType.CryptoCurrency -> {
                analyticsHelper.sendEvent(
                    event = AnalyticsEvent.StakeConfirmClick,
                    params = mapOf(
                        AnalyticsEventParam.Quantity to vo.inputStakeAmount,
                        AnalyticsEventParam.Symbol to when (vo.launchPoolStakeType) {
                            LaunchPoolStakeType.CryptoCurrency -> vo.currencyName
                            LaunchPoolStakeType.Spark -> "Sparks"
                        }
                    )
                )
            }
            LaunchPoolStakeType.Spark -> {
                analyticsHelper.sendEvent(
                    event = AnalyticsEvent.SparkLaunchpoolParticipateClick,
                    params = mapOf(
                        AnalyticsEventParam.NumSparks to vo.inputStakeAmount,
                        AnalyticsEventParam.AvailableSparks to vo.stakableAmount
                    )
                )

            }
        }
    }

    /**
     * Packs the entered amount with the pool's bounds, precision, auto-conversion flags, APR and
     * hedge values read from vo at click time into one action.
     */
    fun onConfirmButtonInCryptoStakeTypeClicked() {
        dispatch(
            AddStakeAmountCryptoAction(
                launchPoolId = vo.launchPoolId,
                addStakeAmount = vo.inputStakeAmount,
                minStakableAmount = vo.minStakableAmount,
                maxStakableAmount = vo.maxStakableAmount,
                precision = vo.precision,
                currencyName = vo.currencyName,
                autoConversionOn = vo.autoConversionOn,
                autoConversionSupported = vo.autoConversionSupported,
                maximalAchievableApr = vo.maximalAchievableApr,
                availableStakeHedge = vo.availableStakeHedge
            )
        )
    }

    /**
     * The confirmation event is sent before the dispatch; the Spark action carries only pool id,
     * amount and maximum, with no minimum or precision.
     */
    fun onConfirmInSparkRedeemCheckBottomSheetClicked() {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.SparkLaunchPoolParticiationConfirmClick,
            params = mapOf(AnalyticsEventParam.NumSparks to vo.inputStakeAmount)
        )
        dispatch(
            AddStakeAmountFlipsterSparkAction(
                launchPoolId = vo.launchPoolId,
                addStakeAmount = vo.inputStakeAmount,
                maxStakableAmount = vo.maxStakableAmount,
            )
        )
    }

    /**
     * The raw text is passed on unparsed.
     */
    fun onStakeAmountChanged(amount: String) {
        dispatch(StakeInputChangedAction(amount))
    }

    /**
     * toInt truncates the fraction, so 33.7f is sent as 33.
     */
    fun onChangeStakeAmountByPercent(selectedPercent: Float) {
        dispatch(
            StakeInputChangedFromPercent(
                symbol = vo.currencyName,
                stakableAmount = vo.stakableAmount,
                selectedPercent = selectedPercent.toInt(),
                precision = vo.precision
            )
        )
    }

    /**
     * The click is always logged with isError = true. A combined balance above zero runs the
     * caller's callback; zero or less goes straight to the deposit page with isFromBottomSheet
     * false, so no deposit-click event is sent.
     */
    fun onClickAddCrypto(isGreaterAssetAmountThanZero: () -> Unit) {
        shotAddCryptoButtonClickLogging(true)
        if (vo.allAssetsBalance > PrexNumber.ZERO) {
            isGreaterAssetAmountThanZero()
        } else {
            navigateDepositPage()
        }

    }

    /**
     * Only callers passing true, such as the bottom sheet path, log StakeAddCryptoDepositClick.
     */
    fun navigateDepositPage(isFromBottomSheet: Boolean = false) {
        if (isFromBottomSheet) {
            analyticsHelper.sendEvent(
                AnalyticsEvent.StakeAddCryptoDepositClick,
                params = mapOf(AnalyticsEventParam.Currency to vo.currencyName)
            )
        }
        // When deposits are blocked, the dialog's OK button opens SUBMIT_REQUEST in the browser,
        // and the return skips navigation.
        if (vo.userBlockInfo.isDepositBlocked) {
            dispatch(
                ShowTwoBtnSimpleDialogAction(
                    title = "Account suspended",
                    content = "Your account is currently suspended. Please contact customer support.",
                    okBtnText = "Contact support",
                    onClickOkBtn = { dispatch(OpenBrowserAction(SUBMIT_REQUEST)) },
                    cancelBtnText = "Close"
                )
            )
            return
        }
        // Opens the asset selection page in deposit mode.
        dispatch(
            PageNavigateAction(
                Page.SelectAssetFullPage,
                mapOf(NavigationParamKey.SelectAssetType.key to SelectAssetType.DEPOSIT),
            )
        )
    }

    /**
     * The event is sent before the block check, so it is logged even when conversion is blocked;
     * it uses vo.currencyName while navigation uses the currencyName argument.
     */
    fun navigateConversionPage(currencyName: String) {
        analyticsHelper.sendEvent(
            AnalyticsEvent.StakeAddCryptoConvertClick,
            params = mapOf(AnalyticsEventParam.Currency to vo.currencyName)
        )
        // Same suspended-account dialog as the deposit path; return prevents opening the
        // conversion form.
        if (vo.userBlockInfo.isConversionBlocked) {
            dispatch(
                ShowTwoBtnSimpleDialogAction(
                    title = "Account suspended",
                    content = "Your account is currently suspended. Please contact customer support.",
                    okBtnText = "Contact support",
                    onClickOkBtn = { dispatch(OpenBrowserAction(SUBMIT_REQUEST)) },
                    cancelBtnText = "Close"
                )
            )
            return
        }
        dispatch(
            PageNavigateAction(
                Page.ConversionFormV2Page,
                mapOf(NavigationParamKey.ToCurrency.key to currencyName)
            )
        )
    }

    fun shotAddCryptoButtonClickLogging(isError: Boolean) {
        analyticsHelper.sendEvent(
            AnalyticsEvent.StakeAddCryptoClick, mapOf(
                AnalyticsEventParam.Currency to vo.currencyName,
                AnalyticsEventParam.IsError to isError
            )
        )
    }
}
