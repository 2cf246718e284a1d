/*
 * Works as a no-argument function: each invocation dispatches a navigation to a web page that
 * loads the account URL built from the device helper's API endpoint.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.core.data.config.accountUrl
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey

internal class AssetClickWithdrawButtonNavigate(
    private val processor: AssetActionProcessor
) : () -> Unit {

    override fun invoke() {
        // Nothing is returned, so callers see the page change only through this dispatched
        // PageNavigateAction.
        processor.dispatcher.dispatch(
            PageNavigateAction(
                Page.WebPage,
                mapOf(
                    NavigationParamKey.Url.key to processor.deviceHelper.apiEndpoint.accountUrl(),
                    NavigationParamKey.UseCommonWebViewUI.key to true
                )
            )
        )
    }
}
