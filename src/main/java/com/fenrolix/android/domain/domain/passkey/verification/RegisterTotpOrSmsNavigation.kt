/*
 * Sends the user to the account web page so they can register TOTP or SMS.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.core.data.config.accountUrl
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PassKeyVerificationActionProcessor.registerTotpOrSmsNavigation(
    collector: FlowCollector<PageNavigateAction>,
) {
    val page = Page.WebPage
    // The URL is built from the device helper's current API endpoint. The flag asks the web page
    // to use the common web view UI.
    val params = mapOf(
        NavigationParamKey.Url.key to deviceHelper.apiEndpoint.accountUrl(),
        NavigationParamKey.UseCommonWebViewUI.key to true,
    )
    collector.emit(PageNavigateAction(page = page, param = params))
}
