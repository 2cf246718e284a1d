/*
 * Pulls the redirection URL and the external service code from the back-stack entry's arguments
 * and builds the OAuth page's view model from them.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.base.getOAuthViewModel
import com.fenrolix.android.prex.presentations.ui.auth.oauth.OAuthPage
import com.fenrolix.core.navigation.type.NavigationParamKey

internal object OAuthDestination {
    /**
     * The receiver is ColumnScope rather than AnimatedContentScope, so this content has to be
     * invoked inside a Column. A missing argument becomes an empty string.
     */
    val content: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { entry ->
        val redirectionUrl = entry.arguments?.getString(NavigationParamKey.RedirectionUrl.key) ?: ""
        val externalServiceCode = entry.arguments?.getString(NavigationParamKey.ExternalServiceCode.key) ?: ""
        OAuthPage(model = getOAuthViewModel(redirectionUrl, externalServiceCode) )
    }
}
