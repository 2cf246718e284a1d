/*
 * Turns common navigation requests into dispatched actions. Web page opens become a
 * PageNavigateAction whose parameter map is keyed by NavigationParamKey values. The external
 * browser and back navigation each use their own action. Each method only dispatches and returns,
 * so the screen change happens wherever those actions are handled.
 */
package com.fenrolix.android.prex.di.implement.router

import com.fenrolix.android.domain.domain.global.OpenBrowserAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.kotlinRedux.Dispatcher
import com.fenrolix.core.navigation.CommonRouter
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey

class CommonRouterImpl : CommonRouter {

    /**
     * Has to be set before any router method is called; otherwise the lateinit access throws.
     */
    lateinit var dispatcher: Dispatcher

    /**
     * All five arguments go into the parameter map under their NavigationParamKey keys, including
     * the two bar flags as booleans.
     */
    override suspend fun navigateToWeb(
        url: String,
        title: String,
        showControlBar: Boolean,
        showTopAppBar: Boolean,
        detailUrl: String,
    ) {
        dispatcher.dispatch(
            PageNavigateAction(
                page = Page.WebPage,
                param = mapOf(
                    NavigationParamKey.Url.key to url,
                    NavigationParamKey.Title.key to title,
                    NavigationParamKey.ShowControlBar.key to showControlBar,
                    NavigationParamKey.ShowTopAppBar.key to showTopAppBar,
                    NavigationParamKey.DetailUrl.key to detailUrl
                ),
            )
        )
    }

    /**
     * Sends only the URL, the detail URL and UseCommonWebViewUI set to true. Title and bar flags
     * are left out of the map.
     */
    override suspend fun navigateToWebWithCommonUI(
        url: String,
        detailUrl: String,
    ) {
        dispatcher.dispatch(
            PageNavigateAction(
                page = Page.WebPage,
                param = mapOf(
                    NavigationParamKey.Url.key to url,
                    NavigationParamKey.UseCommonWebViewUI.key to true,
                    NavigationParamKey.DetailUrl.key to detailUrl,
                ),
            )
        )
    }

    /**
     * Uses OpenBrowserAction instead of the WebPage route that the methods above use.
     */
    override suspend fun openBrowser(url: String) {
        dispatcher.dispatch(OpenBrowserAction(url = url))
    }

    override suspend fun navigateToBack() {
        dispatcher.dispatch(BackNavigateAction)
    }
}
