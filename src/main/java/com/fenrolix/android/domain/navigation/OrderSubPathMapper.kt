/*
 * Parses order-form deep-link pieces: one helper reads a single query parameter, and the mapper
 * turns symbol and tab segments into navigation params.
 */
package com.fenrolix.android.domain.navigation

import com.fenrolix.android.entities.common.utils.currencyToPerpetualSymbol
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.navigation.type.NavigationParamKey

internal fun String.parseQueryParam(paramName: String): String? {
    // Only text between the first and second "?" is read; "p?x=1&y=2" with "y" gives "2", a
    // missing "?" or name gives null.
    val queryPart = split("?").getOrNull(1) ?: return null
    return queryPart
        .split("&")
        .firstOrNull { it.startsWith("$paramName=") }
        ?.substringAfter("$paramName=")
}

internal fun getOrderParamsFromSubPath(
    subPathList: List<String>,
    sharedPreferenceHelper: SharedPreferenceHelper
): Map<String, Any> {
    // A missing first segment defaults to "BTCUSDT.PERP"; "latest" in any letter case loads the
    // last visited symbol, falling back to the BTC perpetual symbol.
    val paramSymbol = subPathList.getOrNull(0) ?: "BTCUSDT.PERP"
    val symbol = if (paramSymbol.lowercase() == "latest") {
        sharedPreferenceHelper.load(
            "PREFERENCE_KEY_ORDER_FORM_LATEST_VISIT_SYMBOL",
            "BTC".currencyToPerpetualSymbol()
        )
    } else {
        paramSymbol
    }
    // An absent or unrecognised tab segment falls back to StartTab.Default.
    val startTab = subPathList.getOrNull(1)?.let { StartTab.fromPath(it) } ?: StartTab.Default

    return buildMap {
        put(NavigationParamKey.Symbol.key, symbol)
        put(NavigationParamKey.IsGoToPositionTab.key, startTab is StartTab.Position)
        put(NavigationParamKey.IsGoToHoldingsTab.key, startTab is StartTab.Holdings)
        // Only tabs that implement OrderFormStartTypeTarget add a start type entry; the position
        // and holdings flags are always present.
        if (startTab is OrderFormStartTypeTarget) {
            put(NavigationParamKey.OrderFormStartType.key, startTab.toOrderFormStartType())
        }
        put(NavigationParamKey.AnalyticsEventLocation.key, "")
    }
}
