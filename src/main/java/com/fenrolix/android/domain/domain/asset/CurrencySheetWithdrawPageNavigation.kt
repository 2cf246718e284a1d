/*
 * Dispatches navigation to a web page whose URL is the account URL built from the API endpoint,
 * with the common web view UI turned on.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.core.data.config.accountUrl
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey

internal class CurrencySheetWithdrawPageNavigation(
    private val processor: AssetActionProcessor,
) : () -> Unit {

    override fun invoke() {
        // The action goes straight to the processor's dispatcher, so this works as a plain
        // callback with no collector or coroutine.
        processor.dispatcher.dispatch(
            PageNavigateAction(
                page = Page.WebPage,
                param =
                    mapOf(
                        NavigationParamKey.Url.key to processor.deviceHelper.apiEndpoint.accountUrl(),
                        NavigationParamKey.UseCommonWebViewUI.key to true,
                    ),
            ),
        )
    }
}
