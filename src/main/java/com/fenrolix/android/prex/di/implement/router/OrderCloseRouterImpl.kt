/*
 * Turns close-order outcomes into navigation by building parameter maps and dispatching
 * PageNavigateAction through an injected Dispatcher. The two result-page methods send the same
 * three entries and differ only in their back-stack options. The share-performance path first
 * packs every figure into one ShareClosedPositionNavArgument, serializes it to JSON on the IO
 * dispatcher and URL-encodes it into a single string parameter.
 */
package com.fenrolix.android.prex.di.implement.router

import com.fenrolix.android.domain.common.ext.toPositionSide
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareClosedPositionNavArgument
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceLocation
import com.fenrolix.android.kotlinRedux.Dispatcher
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.order.domain.close.router.OrderCloseRouter
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderCloseRouterImpl: OrderCloseRouter {

    /**
     * Assigned from outside after construction; reading it earlier throws
     * UninitializedPropertyAccessException, so every method depends on that injection having
     * happened first.
     */
    lateinit var dispatcher: Dispatcher

    override suspend fun navigateToCloseResultPage(
        positionId: String,
        symbol: String,
        leverage: Int,
        orderAttributionType: OrderAttributionType
    ) {

        // Keys are plain string literals rather than NavigationParamKey entries, so the receiving
        // page must read these exact spellings; the attribution type travels as the object itself,
        // not as text.
        val param = mapOf(
            "positionId" to positionId,
            "symbol" to symbol,
            "order_attribution_type" to orderAttributionType,
        )

        dispatcher.dispatch(
            PageNavigateAction(
                Page.CloseResultPage,
                param,
                true
            )
        )
    }

    override suspend fun navigateToPartialCloseResultPage(
        positionId: String,
        symbol: String,
        leverage: Int,
        orderAttributionType: OrderAttributionType
    ){
        // Same map as the full-close case; only the dispatch differs, naming
        // PositionPartialClosePage as popUpToPage with inclusive set.
        val param = mapOf(
            "positionId" to positionId,
            "symbol" to symbol,
            "order_attribution_type" to orderAttributionType,
        )

        dispatcher.dispatch(
            PageNavigateAction(
                page = Page.CloseResultPage,
                param = param,
                popUpToPage = Page.PositionPartialClosePage,
                inclusive = true
            )
        )
    }

    override suspend fun navigateToSharePerformancePage(
        from: ShareTradePerformanceLocation,
        symbol: String,
        position: PrexNumber,
        leverage: Int,
        entryPrice: PrexNumber,
        closingPrice: PrexNumber,
        realizedPnl: PrexNumber,
        realizedPnlPercent: PrexNumber,
        selectedPercent: PrexNumber,
        pnlTopPercentile: PrexNumber,
        isPnlTopPercentileValid: Boolean,
        isolatedMarginInitial: PrexNumber,
        amount: PrexNumber
    ) {
        // The call suspends until serialization on Dispatchers.IO returns, so the dispatch below
        // always sees the finished string.
        val encodedArgument = withContext(Dispatchers.IO) {
            // Some values are renamed: realizedPnlPercent becomes realizedPercent and
            // isolatedMarginInitial becomes initMargin, while position feeds both positionSide,
            // through toPositionSide, and the raw position field.
            gson.toJson(
                ShareClosedPositionNavArgument(
                    from = from,
                    symbol = symbol,
                    positionSide = position.toPositionSide(),
                    leverage = leverage,
                    entryPrice = entryPrice,
                    closingPrice = closingPrice,
                    realizedPnl = realizedPnl,
                    realizedPercent = realizedPnlPercent,
                    selectedPercent = selectedPercent,
                    pnlTopPercentile = pnlTopPercentile,
                    isPnlTopPercentileValid = isPnlTopPercentileValid,
                    initMargin = isolatedMarginInitial,
                    amount = amount,
                    position = position
                )
            ).let {
                // Percent-escapes the JSON so it fits in one string parameter, e.g. {"a":1}
                // becomes %7B%22a%22%3A1%7D and spaces become +.
                URLEncoder.encode(it, "UTF-8")
            }
        }

        // from is sent twice, inside the encoded argument and as its own entry.
        val param = mapOf(
            NavigationParamKey.ShareTradePerformanceLocation.key to from,
            NavigationParamKey.ShareTradePerformanceArgument.key to encodedArgument
        )

        // Pops up to CloseResultPage with inclusive set, in the same way the partial-close
        // dispatch targets its own page.
        dispatcher.dispatch(
            PageNavigateAction(
                page = Page.SharePerformancePage,
                param = param,
                popUpToPage = Page.CloseResultPage,
                inclusive = true
            )
        )
    }
}
