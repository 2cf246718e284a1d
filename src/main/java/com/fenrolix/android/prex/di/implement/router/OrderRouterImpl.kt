/*
 * Maps each order-form navigation request to one PageNavigateAction sent through the injected
 * dispatcher, with no back-stack options set. Most parameters come straight from the arguments,
 * but several entries are constants that mark the order flow as the source or pick a fixed tab.
 * The dispatcher must be assigned before the first call.
 */
package com.fenrolix.android.prex.di.implement.router

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.asset.AssetSectionVO
import com.fenrolix.android.entities.challenge.ChallengeType
import com.fenrolix.android.entities.earn.EarnTabType
import com.fenrolix.android.kotlinRedux.Dispatcher
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.order.domain.open.router.OrderRouter

class OrderRouterImpl : OrderRouter {

    /**
     * Reading this before injection throws UninitializedPropertyAccessException.
     */
    lateinit var dispatcher: Dispatcher

    override suspend fun navigateToSymbolFullChartPage(symbol: String, priceType: String) {
        // The chart page gets a fixed origin value, "order_form_page", under the key spelled
        // "char_expand_from_page"; symbol and priceType pass through unchanged.
        dispatcher.dispatch(
            PageNavigateAction(
                page = Page.SymbolFullChartPage,
                param = mapOf(
                    "symbol" to symbol,
                    "char_expand_from_page" to "order_form_page",
                    "priceType" to priceType,
                )
            )
        )
    }

    override suspend fun navigateToLeveragePage(symbol: String) {
        dispatcher.dispatch(
            PageNavigateAction(
                page = Page.LeveragePage,
                param = mapOf("symbol" to symbol)
            )
        )
    }

    override suspend fun navigateToAssetPage(section: AssetSectionVO) {
        // The section is sent by its name string, and FromOrder is always true here;
        // TradeRouterImpl.navigateToAssetsPage opens the same page without that flag.
        dispatcher.dispatch(
            PageNavigateAction(
                page = Page.AssetsPage,
                param = mapOf(
                    NavigationParamKey.Section.key to section.name,
                    NavigationParamKey.FromOrder.key to true,
                )
            )
        )
    }

    override suspend fun navigateToEarnPageChallengeTab(tradingCompetitionName: String) {
        // Tab and challenge type are fixed to Challenges and TradingCompetitions; only the
        // competition name varies per call.
        dispatcher.dispatch(
            PageNavigateAction(
                page = Page.EarnPage,
                param = mapOf(
                    NavigationParamKey.EarnTabType.key to EarnTabType.Challenges,
                    NavigationParamKey.ChallengeType.key to ChallengeType.TradingCompetitions,
                    NavigationParamKey.TradingCompetitionName.key to tradingCompetitionName
                )
            )
        )
    }

    /**
     * Currency goes under the shared Currency key as given, with no conversion or check.
     */
    override suspend fun navigateToRecurringListPage(currency: String) {
        dispatcher.dispatch(
            PageNavigateAction(
                page = Page.RecurringListPage,
                param = mapOf(NavigationParamKey.Currency.key to currency)
            )
        )
    }
}
