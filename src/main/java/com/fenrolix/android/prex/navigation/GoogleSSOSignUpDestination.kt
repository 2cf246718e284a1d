/*
 * Reads the email and the Google SSO token from the route arguments and passes them to the sign-up
 * page as a pair.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.auth.sso.GoogleSSOSignUpPage

internal object GoogleSSOSignUpDestination {
    /**
     * If the bundle or a key is missing, the value becomes an empty string, so the page always
     * receives non-null strings.
     */
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        val signMail = entry.arguments?.getString("sign_mail") ?: ""
        val googleSSOToken = entry.arguments?.getString("google_sso_token") ?: ""
        GoogleSSOSignUpPage(pair = signMail to googleSSOToken)
    }
}
