/*
 * Chooses and opens one of three trade-performance share pages from two navigation arguments. A
 * serialized ShareTradePerformanceLocation decides which ShareTradePerformanceNavArgument subtype
 * the JSON argument string is parsed into. The resulting subtype then selects the page: holdings
 * go to the spot page, leaderboard to the leaderboard page, and opened or closed positions to the
 * general page. Every page gets its model from getShareTradePerformanceViewModel with the parsed
 * argument.
 */
package com.fenrolix.android.prex.navigation

import android.os.Build
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.fenrolix.android.domain.domain.share.tradePerformance.ShareClosedPositionNavArgument
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareHoldingNavArgument
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareMyLeaderBoardNavArgument
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareOpenedPositionNavArgument
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareTradePerformanceNavArgument
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceLocation
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.android.prex.presentations.base.getShareTradePerformanceViewModel
import com.fenrolix.android.prex.presentations.ui.share.tradePerformance.ShareMyLeaderBoardPage
import com.fenrolix.android.prex.presentations.ui.share.tradePerformance.ShareSpotTradePerformancePage
import com.fenrolix.android.prex.presentations.ui.share.tradePerformance.ShareTradePerformancePage
import com.fenrolix.core.navigation.type.NavigationParamKey

import java.net.URLDecoder

@Composable
internal fun ShareTradePerformanceRoute(
    animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry,
) {
    // Android 13 (TIRAMISU) added the typed getSerializable overload, and older versions use the
    // untyped one with a safe cast. A missing bundle, a missing key or a value of another type all
    // fall back to OrderFormOrAssetPositionPanel.
    val currentLocation = (
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            navBackStackEntry.arguments?.getSerializable(NavigationParamKey.ShareTradePerformanceLocation.key, ShareTradePerformanceLocation::class.java)
        } else {
            navBackStackEntry.arguments?.getSerializable(NavigationParamKey.ShareTradePerformanceLocation.key) as? ShareTradePerformanceLocation
        } ?: ShareTradePerformanceLocation.OrderFormOrAssetPositionPanel
    )
    val shareKey: ShareTradePerformanceNavArgument = when (currentLocation) {
        ShareTradePerformanceLocation.OrderFormOrAssetPositionPanel -> {
            // The plain let also runs when the string is null. runCatching turns any Gson failure
            // into null, so a missing or malformed argument becomes
            // ShareOpenedPositionNavArgument.empty.
            navBackStackEntry.arguments?.getString(NavigationParamKey.ShareTradePerformanceArgument.key).let {
                runCatching { gson.fromJson(it, ShareOpenedPositionNavArgument::class.java) }.getOrNull()
            } ?: ShareOpenedPositionNavArgument.empty
        }
        // Full closes, partial closes and history entries all use the closed-position argument
        // shape.
        ShareTradePerformanceLocation.PositionClosedConfirmation, ShareTradePerformanceLocation.PositionPartialClosedConfirmation, ShareTradePerformanceLocation.HistoryPosition -> {
            navBackStackEntry.arguments?.getString(NavigationParamKey.ShareTradePerformanceArgument.key).let {
                runCatching { gson.fromJson(it, ShareClosedPositionNavArgument::class.java) }.getOrNull()
            } ?: ShareClosedPositionNavArgument.empty
        }

        ShareTradePerformanceLocation.AssetHoldingsPanel -> {
            navBackStackEntry.arguments?.getString(NavigationParamKey.ShareTradePerformanceArgument.key).let {
                runCatching { gson.fromJson(it, ShareHoldingNavArgument::class.java) }.getOrNull()
            } ?: ShareHoldingNavArgument.empty
        }

        // Here the string is URL-decoded as UTF-8 before parsing. A missing key short-circuits
        // through ?.let straight to the empty leaderboard argument.
        ShareTradePerformanceLocation.LeaderBoard -> {
            navBackStackEntry.arguments?.getString(NavigationParamKey.ShareTradePerformanceArgument.key)?.let {
                URLDecoder.decode(it, "UTF-8")
            }?.let {
                gson.fromJson(it, ShareMyLeaderBoardNavArgument::class.java)
            } ?: ShareMyLeaderBoardNavArgument.empty
        }
    }

    // The smart-cast subtype picks the page, and any other subtype, such as opened or closed
    // position arguments, falls to ShareTradePerformancePage.
    when (shareKey) {
        is ShareHoldingNavArgument -> ShareSpotTradePerformancePage(
            model = getShareTradePerformanceViewModel(
                argument = shareKey
            )
        )

        is ShareMyLeaderBoardNavArgument -> ShareMyLeaderBoardPage(
            model = getShareTradePerformanceViewModel(
                argument = shareKey
            )
        )

        else -> ShareTradePerformancePage(
            model = getShareTradePerformanceViewModel(
                argument = shareKey
            )
        )
    }
}
