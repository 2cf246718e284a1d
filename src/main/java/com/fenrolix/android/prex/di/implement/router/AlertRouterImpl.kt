/*
 * Routes price-alert navigation by dispatching a page navigation action to PriceAlertListPage,
 * with the symbol in its parameter map.
 */
package com.fenrolix.android.prex.di.implement.router

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.kotlinRedux.Dispatcher
import com.fenrolix.core.navigation.Page
import com.fenrolix.order.domain.alert.router.AlertRouter

class AlertRouterImpl : AlertRouter {

    /**
     * Must be assigned before navigateToAlertList runs, because reading an unset lateinit property
     * throws.
     */
    lateinit var dispatcher: Dispatcher

    override fun navigateToAlertList(symbol: String, animated: Boolean) {
        dispatcher.dispatch(
            PageNavigateAction(
                page = Page.PriceAlertListPage,
                param = mapOf(
                    "symbol" to symbol,
                ),
            )
        )
    }
}
