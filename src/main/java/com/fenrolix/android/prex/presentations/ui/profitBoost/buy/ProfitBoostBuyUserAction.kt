/*
 * Handles what the user does on the profit boost purchase screen. The two link taps and
 * onRequestDone dispatch browser or back-navigation actions to the app-wide store. Confirm first
 * logs an analytics event built from the current position and its buyable boost item, then sends
 * the activation request to the screen's own store.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.buy

import androidx.lifecycle.SavedStateHandle
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.global.OpenBrowserAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.profitBoostBuy.ProfitBoostBuyAction
import com.fenrolix.android.domain.domain.profitBoostBuy.ProfitBoostBuyState
import com.fenrolix.android.domain.domain.profitBoostBuy.RequestProfitBoostActivateAction
import com.fenrolix.android.entities.profitBoost.ProfitBoostBuyVO
import com.fenrolix.android.kotlinRedux.Store2
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.type.NavigationParamKey

/**
 * The `store` and `vo` used below come from the delegated providers, so each call reads the view
 * object current at that moment.
 */
class ProfitBoostBuyUserAction(
    private val appStoreProvider: StoreProvider<AppState>,
    private val profitBoostBuyStore: Store2<ProfitBoostBuyState, ProfitBoostBuyAction>,
    private val voProvider: VOProvider<ProfitBoostBuyVO>,
    private val analyticsHelper: AnalyticsHelper,
    private val savedStateHandle: SavedStateHandle,
) : StoreProvider<AppState> by appStoreProvider, VOProvider<ProfitBoostBuyVO> by voProvider {
    /**
     * The URL joins the public base URL with a fixed English policy path.
     */
    fun onClickProfitBoostTermsLinkButton() {
        store.dispatch(
            OpenBrowserAction(url = "https://${PrexApiEndpoint.Public.baseUrl}/en/policies/profit-boost")
        )
    }

    fun onClickDerivativesTradingTermLinkButton() {
        store.dispatch(
            OpenBrowserAction(url = "https://${PrexApiEndpoint.Public.baseUrl}/en/policies/derivatives")
        )
    }

    fun onClickConfirm() {
        // The cost, discount ratio and duration logged below all come from this item.
        val profitBoostItem = vo.position.getBuyableProfitBoostItem()
        analyticsHelper.sendEvent(
            AnalyticsEvent.ProfitBoostConfirmClick,
            mapOf(
                AnalyticsEventParam.EventLocation to savedStateHandle.get<String>(NavigationParamKey.AnalyticsEventLocation.key),
                AnalyticsEventParam.PositionId to vo.position.positionId,
                AnalyticsEventParam.BoostCost to profitBoostItem.actualCost,
                AnalyticsEventParam.DiscountRate to profitBoostItem.discountRatio,
                AnalyticsEventParam.Duration to profitBoostItem.durationInMin.inWholeMinutes,
                AnalyticsEventParam.RemainingBoost to vo.position.boostDailyRemainingCount,
            )
        )
        // Dispatched after the analytics call, so the event is logged even if activation later
        // fails.
        profitBoostBuyStore.dispatch(
            RequestProfitBoostActivateAction(vo.position, vo.orderAttributionType)
        )
    }

    /**
     * Dispatched to the app-wide store rather than the screen store.
     */
    fun onRequestDone() {
        store.dispatch(BackNavigateAction)
    }
}
