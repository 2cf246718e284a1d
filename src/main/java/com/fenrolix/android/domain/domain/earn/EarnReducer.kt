/*
 * Computes the next earn screen state from the previous state and a dispatched action, with no
 * side effects. Actions that are not EarnAction, and EarnActions with no matching branch, return
 * the previous state untouched. Success actions replace the state outright with a snapshot built
 * from the action. Initialize and close both reset to EarnInitState. The nudge, tab and
 * history-currency actions build on the previous state when it has the matching type, and
 * otherwise keep the previous state or fall back to a small standalone state.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.earn.stakeOverview.StakeHedgeNudgeRequest
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class EarnReducer : Reducer<EarnState> {

    override fun reduce(
        prevState: EarnState,
        action: Action
    ): EarnState {
        // The reducer sees every dispatched action, so anything outside the earn action hierarchy
        // passes through as prevState.
        return if(action !is EarnAction) prevState
            else {
                when(action) {
                    is EarnInitializeAction -> {
                        EarnInitState
                    }

                    is RequestEarnPrivateInfoSuccessAction -> {
                        // Builds the loaded state only from the action's fields, so nothing from
                        // prevState survives, including a current TabChangedState.
                        EarnLoadedState(
                            walletMapFlow = action.walletMapFlow,
                            quoteCurrencyUsdRateFlow = action.quoteCurrencyUsdRateFlow,
                            instrumentMap = action.instrumentMap,
                            currencyMap = action.currencyMap,
                            earnOverview = action.earnOverview,
                            showNotificationCenter = action.showNotificationCenter,
                            earnAprBannersVO = action.earnAprBannersVO,
                            showStakeTab = action.showStakeTab,
                            estimatedEarningsToolTipBottomSheet = action.estimatedEarningsToolTipBottomSheet,
                            winnersVO = action.winnersVO,
                            earnPoolToolTipBottomSheet = action.earnPoolToolTipBottomSheet,
                            earnTradingBonusBenefit = action.earnTradingBonusBenefit,
                            fetchFromLogin = action.fetchFromLogin,
                            enableLocalization = action.enableLocalization,
                            localizedBanners = action.localizedBanners
                        )
                    }
                    is StakeInitializeSuccessAction -> {
                        // The hedge nudge request always starts empty here, so a nudge set before
                        // a reload is not carried over.
                        StakeLoadedState(
                            fromInitialFetch = action.fromInitialFetch,
                            stakeResponseVO = action.stakeResponseVO,
                            earnAvailableCurrencies = action.earnAvailableCurrencies,
                            stakeHedgeNudgeRequest = StakeHedgeNudgeRequest.empty
                        )
                    }
                    is ShowStakeHedgeNudgeBottomSheetAction -> {
                        // Only a loaded stake state can show the hedge nudge; otherwise keep the state
                        if (prevState is StakeLoadedState) {
                            // copy keeps the loaded stake data and replaces only the nudge request
                            // with one for the action's launchpoolId.
                            prevState.copy(stakeHedgeNudgeRequest = StakeHedgeNudgeRequest(action.launchpoolId))
                        } else {
                            prevState
                        }
                    }
                    is EarnCloseSuccessAction -> {
                        // Closing resets to the same initial state as initializing, dropping any
                        // loaded data.
                        EarnInitState
                    }
                    is TabChangedAction -> {
                        // A TabChangedState keeps its other fields and gets the new target tab;
                        // any other state, even EarnLoadedState, becomes a bare TabChangedState
                        // holding only that tab.
                        when(prevState) {
                            is TabChangedState -> prevState.copy(targetEarnTab = action.targetEarnTab)
                            else -> TabChangedState(targetEarnTab = action.targetEarnTab)
                        }
                    }
                    is ClickCurrencyInHistoryAction -> {
                        when(prevState){
                            is EarnLoadedState -> {
                                // Stores the selection inside earnOverview, so the rest of the
                                // loaded data is kept.
                                prevState.copy(earnOverview = prevState.earnOverview.copy(selectedCurrencyInHistory = action.currency))
                            }
                            else -> EarnSelectedCurrencyInHistoryChangedState(action.currency)
                        }
                    }

                    is TurnOnAutoConvertSuccessAction -> LaunchpoolAutoConvertChangedState(launchpoolId = action.launchpoolId, isTurnOn = action.isTurnOn)
                    else -> prevState

                }
            }
    }
}
