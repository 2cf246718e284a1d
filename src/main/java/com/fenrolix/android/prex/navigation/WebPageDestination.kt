/*
 * Turns a web page navigation entry into a PrexWebPage call, reading every setting from the back
 * stack arguments bundle. The URL is passed through appendQueryParameterIfNotExist for the webview
 * and appVersion keys. Flags and strings fall back to fixed defaults, and the icons are parsed
 * from JSON strings with Gson.
 */
package com.fenrolix.android.prex.navigation

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.google.gson.reflect.TypeToken
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarActionIcon
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarLeadingIcon
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.android.prex.ext.appendQueryParameterIfNotExist
import com.fenrolix.android.prex.presentations.ui.web.PrexWebPage
import com.fenrolix.core.navigation.type.NavigationParamKey

/**
 * Navigation destination showing a web page built from the back stack arguments.
 */
internal object WebPageDestination {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // If arguments is null, every safe call below yields its fallback. If the bundle exists
        // but lacks a boolean key, Bundle.getBoolean returns false, so showAppBar is true by
        // default only when the bundle is null.
        val params = backStackEntry.arguments
        PrexWebPage(
            url = params?.getString(NavigationParamKey.Url.key)?.let {
                // This runs only when the Url key holds a string; otherwise let is skipped and
                // orEmpty passes an empty URL.
                Uri.parse(it).buildUpon()
                    .appendQueryParameterIfNotExist("webview", "true")
                    .appendQueryParameterIfNotExist("appVersion", "2.24.102")
                    .build()
                    .toString()
            }.orEmpty(),
            showAppBar = params?.getBoolean(NavigationParamKey.ShowControlBar.key) ?: true,
            showTopAppBar = params?.getBoolean(NavigationParamKey.ShowTopAppBar.key) ?: false,
            showOverlayCloseIcon = params?.getBoolean(NavigationParamKey.ShowOverlayCloseIcon.key) ?: false,
            closeIconUrl = params?.getString(NavigationParamKey.DetailUrl.key),
            title = params?.getString(NavigationParamKey.Title.key).orEmpty(),
            overlayCloseIconAid = params?.getString(NavigationParamKey.WebPageOverlayCloseIconAid.key).orEmpty(),
            // Malformed JSON falls back to the default icon
            leadingIcon = params?.let {
                runCatching {
                    // A missing key gives fromJson a null string, which returns null, so the
                    // default icon is used then too; runCatching catches parse exceptions.
                    gson.fromJson(it.getString(NavigationParamKey.LeadingIcon.key), WebViewAppBarLeadingIcon::class.java)
                }.getOrNull()
            } ?: WebViewAppBarLeadingIcon.default,
            // Malformed JSON falls back to an empty list
            actionIcons = params?.let {
                runCatching {
                    // The anonymous TypeToken keeps the List element type at runtime, which Gson
                    // needs to build WebViewAppBarActionIcon objects instead of maps.
                    gson.fromJson<List<WebViewAppBarActionIcon>>(
                        it.getString(NavigationParamKey.ActionIcons.key),
                        object : TypeToken<List<WebViewAppBarActionIcon>>() {}.type
                    )
                }.getOrNull()
            } ?: listOf(),
            shareMessage = params?.getString(NavigationParamKey.ShareMessage.key).orEmpty(),
            showCommonWebViewUi = params?.getBoolean(NavigationParamKey.UseCommonWebViewUI.key) ?: false
        )
    }
}
