/*
 * Handles OAuth routing: redirect URLs become an external page navigation, and close navigates
 * back to MarketPage.
 */
package com.fenrolix.android.prex.di.implement.router

import com.fenrolix.android.domain.domain.navigation.BackNavigateToAction
import com.fenrolix.android.domain.domain.navigation.ExternalPageNavigateAction
import com.fenrolix.android.kotlinRedux.Dispatcher
import com.fenrolix.auth.oauth.router.OAuthRouter
import com.fenrolix.core.navigation.Page

class OAuthRouterImpl : OAuthRouter {

    lateinit var dispatcher: Dispatcher

    /**
     * The redirect params map is forwarded as the action's param without changes.
     */
    override fun routeRedirectionUrl(url: String, params: Map<String, String>) {
        dispatcher.dispatch(
            ExternalPageNavigateAction(url = url, param = params)
        )
    }

    override fun close() {
        dispatcher.dispatch(BackNavigateToAction(page = Page.MarketPage))
    }
}
