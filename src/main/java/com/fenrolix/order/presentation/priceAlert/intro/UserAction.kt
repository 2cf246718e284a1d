/*
 * Supplies default click handlers for the price-alert intro screen; an implementer provides only
 * the store, the symbol and an analytics helper. Each option click first logs a
 * PriceAlertSelectClick event with the symbol and the alert kind. It then dispatches navigation to
 * the settings page, passing the same symbol and an alert_type string.
 */
package com.fenrolix.order.presentation.priceAlert.intro

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.order.entities.AlertTypeVO
import com.fenrolix.order.entities.analyticsName

interface UserAction: StoreProvider<AppState> {
    fun navigateUp() {
        store.dispatch(BackNavigateAction)
    }
    val analyticsHelper: AnalyticsHelper
    val symbol: String

    fun onClickPriceMovement() {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.PriceAlertSelectClick,
            params = mapOf(
                AnalyticsEventParam.Symbol to symbol,
                AnalyticsEventParam.AlertBy  to AlertTypeVO.SimplePrice.analyticsName
            )
        )

        // The alert_type value is the plain string SimplePrice, kept separate from the
        // AlertTypeVO.SimplePrice used in the event above, so renaming one does not change the
        // other.
        store.dispatch(
            PageNavigateAction(
                page = Page.PriceAlertSettingPage,
                param = mapOf(
                    "symbol" to symbol,
                    "alert_type" to "SimplePrice"
                )
            )
        )
    }

    fun onClickPriceChange() {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.PriceAlertSelectClick,
            params = mapOf(
                AnalyticsEventParam.Symbol to symbol,
                AnalyticsEventParam.AlertBy  to AlertTypeVO.PercentInterval.analyticsName
            )
        )
        // Same route as onClickPriceMovement, differing only in the PercentInterval alert_type.
        store.dispatch(
            PageNavigateAction(
                page = Page.PriceAlertSettingPage,
                param = mapOf(
                    "symbol" to symbol,
                    "alert_type" to "PercentInterval"
                )
            )
        )
    }
}
