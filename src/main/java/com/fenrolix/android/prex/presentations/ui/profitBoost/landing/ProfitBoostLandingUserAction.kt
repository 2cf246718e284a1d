/*
 * Handles user actions on the landing page. A symbol tap dispatches a navigation action to the
 * shared app store.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.landing

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.profitBoost.ProfitBoostLandingVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey

/**
 * Delegating to storeProvider and voProvider exposes their members, such as the `store` used
 * below, directly on this class.
 */
class ProfitBoostLandingUserAction(
    private val storeProvider: StoreProvider<AppState>,
    private val voProvider: VOProvider<ProfitBoostLandingVO>,
    private val analyticsHelper: AnalyticsHelper,
) : StoreProvider<AppState> by storeProvider, VOProvider<ProfitBoostLandingVO> by voProvider {

    /**
     * Opens the order page for the tapped symbol and passes PROFIT_BOOST_PAGE as its order
     * attribution type.
     */
    fun onSymbolClick(symbol: String) {
        // Both params go in one map keyed by NavigationParamKey strings.
        store.dispatch(
            PageNavigateAction(
                page = Page.OrderPage,
                param = mapOf(
                    NavigationParamKey.Symbol.key to symbol,
                    NavigationParamKey.OrderAttributionType.key to OrderAttributionType.PROFIT_BOOST_PAGE
                )))
    }
}
