/*
 * Handles the economic events page's user input by emitting local view changes to the data
 * provider and dispatching actions to the app store. Type switches only emit a view change.
 * Refresh dispatches a metadata request for whatever type the current VO holds. Ordering is two
 * steps: onOrderButtonClick logs and gates on login, then onConfirm logs and navigates to a
 * prefilled order form.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.tradingIdea.economicEvents.RequestEconomicEventsPublicMetaDataAction
import com.fenrolix.android.entities.order.OrderFormStartType
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventType
import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventsPageVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey

interface UserAction : StoreProvider<AppState>, VOProvider<EconomicEventsPageVO> {
    val analyticsHelper: AnalyticsHelper

    fun onChangeType(type: EconomicEventType) {
        dataProvider.emitChange(ViewChange.ChangeEventType(type))
    }

    fun onPageStarted() {
        analyticsHelper.sendEvent(AnalyticsEvent.EconomicEventsPageView)
    }

    /**
     * The refreshing flag is set before the request and cleared right after dispatch returns; the
     * request reads the type from the VO at call time.
     */
    fun onRefresh() {
        dataProvider.emitChange(ViewChange.PullRefresh(true))
        store.dispatch(RequestEconomicEventsPublicMetaDataAction(vo.economicEvents.currentType))
        dataProvider.emitChange(ViewChange.PullRefresh(false))
    }

    /**
     * Returns true only when the user is logged in; otherwise it opens the login dialog and
     * returns false. The click is logged either way.
     */
    fun onOrderButtonClick(eventName: String, eventTs: String): Boolean {
        analyticsHelper.sendEvent(
            AnalyticsEvent.ScheduleOrderClick,
            mapOf(
                AnalyticsEventParam.EventName to eventName,
                AnalyticsEventParam.EventTs to eventTs,
                AnalyticsEventParam.EventLocation to "economic_events",
            ),
        )
        // Reads the state once so the navigation decision and the returned value always agree.
        val isLoggedIn = store.state.isLoggedIn
        if (!isLoggedIn) {
            store.dispatch(PageNavigateAction(Page.LoginDialog))
        }
        return isLoggedIn
    }

    /**
     * Opens the order page as a trigger-time order, using the event timestamp as the start trigger
     * and tagging the order with economic events attribution.
     */
    fun onConfirm(symbol: String, eventName: String, eventTs: String) {
        analyticsHelper.sendEvent(
            AnalyticsEvent.ContinueToScheduleOrderClick,
            mapOf(
                AnalyticsEventParam.EventName to eventName,
                AnalyticsEventParam.EventTs to eventTs,
            ),
        )
        store.dispatch(
            PageNavigateAction(
                Page.OrderPage,
                mapOf(
                    NavigationParamKey.Symbol.key to symbol,
                    NavigationParamKey.OrderFormStartType.key to OrderFormStartType.TRIGGER_TIME_ORDER,
                    NavigationParamKey.StartTriggerTimestamp.key to eventTs,
                    NavigationParamKey.OrderAttributionType.key to OrderAttributionType.ECONOMIC_EVENTS,
                ),
            ),
        )
    }
}
