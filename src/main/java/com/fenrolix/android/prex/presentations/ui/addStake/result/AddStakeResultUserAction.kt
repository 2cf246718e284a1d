/*
 * Turns the user's taps on the stake-result screen into store actions, reading the implementer's
 * current vo and store. Each handler reads vo at call time and may send an analytics event before
 * dispatching. Every action goes through the private dispatch helper, which logs it. done leaves
 * the page and may then ask for the hedge nudge. toggleAutoConvert requests the change.
 * clickStakeHedgeButton opens the hedge page in place of this one.
 */
package com.fenrolix.android.prex.presentations.ui.addStake.result

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.earn.ShowStakeHedgeNudgeBottomSheetAction
import com.fenrolix.android.domain.domain.earn.TurnOnAutoConvertAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.addStake.AddStakeResultVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.getLogTag
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.util.PrexLog

interface AddStakeResultUserAction : StoreProvider<AppState>, VOProvider<AddStakeResultVO> {

    val analyticsHelper: AnalyticsHelper

    /**
     * Back navigation is dispatched before the nudge, so the nudge sheet is requested after the
     * page is left.
     */
    fun done() {
        dispatch(action = BackNavigateAction)
        if (vo.availableStakeHedge) {
            dispatch(ShowStakeHedgeNudgeBottomSheetAction(vo.launchPoolId))
        }
    }

    /**
     * Only requests the change. isAutoConvertOn in the VO follows later, when a
     * LaunchpoolAutoConvertChangedState for this launch pool reaches the change reducer.
     */
    fun toggleAutoConvert(isTurnOn: Boolean) {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.StakeAutoConvertClick,
            params = mapOf(
                AnalyticsEventParam.Currency to vo.currencyName,
                AnalyticsEventParam.EventLocation to "staking_complete_page",
                AnalyticsEventParam.SetOn to isTurnOn
            )
        )
        dispatch(
            TurnOnAutoConvertAction(
                launchpoolId = vo.launchPoolId,
                isTurnOn = isTurnOn
            )
        )
    }

    fun clickStakeHedgeButton() {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.StakeHedgeClick,
            params = mapOf(
                AnalyticsEventParam.Currency to vo.currencyName,
                AnalyticsEventParam.EventLocation to "staking_complete_page",
            )
        )
        // Pops up to and including AddStakeResultPage, so the result page is not left beneath the
        // hedge page.
        dispatch(
            PageNavigateAction(
                page = Page.StakeHedgePage,
                param = mapOf(
                    NavigationParamKey.Currency.key to vo.currencyName,
                    NavigationParamKey.LaunchPoolId.key to vo.launchPoolId
                ),
                popUpToPage = Page.AddStakeResultPage,
                inclusive = true
            )
        )
    }

    /**
     * The single path to store.dispatch, so every action sent from this interface is logged first.
     */
    private fun dispatch(action: Action) {
        PrexLog.d("${getLogTag()} action dispatched $action")
        store.dispatch(action)
    }
}
