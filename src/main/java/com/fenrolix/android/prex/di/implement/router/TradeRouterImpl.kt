/*
 * Routes trade-screen requests to pages by dispatching one PageNavigateAction per call through the
 * injected dispatcher. Each method fixes the target Page and copies its arguments into the
 * parameter map, mostly under NavigationParamKey keys. The dispatcher must be assigned before the
 * first call.
 */
package com.fenrolix.android.prex.di.implement.router

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.asset.AssetSectionVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.android.kotlinRedux.Dispatcher
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.trade.domain.router.TradeRouter

class TradeRouterImpl : TradeRouter {

    lateinit var dispatcher: Dispatcher

    override suspend fun navigateToOrderPage(
        symbol: String,
        analyticsEventLocation: String,
        orderAttributionType: OrderAttributionType
    ) {
        // singleTop is set only here among this class's calls; every other method leaves the
        // action's defaults.
        dispatcher.dispatch(
            PageNavigateAction(
                page = Page.OrderPage,
                param = mapOf(
                    NavigationParamKey.Symbol.key to symbol,
                    NavigationParamKey.AnalyticsEventLocation.key to analyticsEventLocation,
                    NavigationParamKey.OrderAttributionType.key to orderAttributionType
                ),
                singleTop = true
            )
        )
    }

    override suspend fun navigateToAllSelectionsPage(
        selectionType: SelectionType,
        productType: ProductType
    ) {
        // selectionType and productType are passed as objects, not text, unlike section.name in
        // navigateToAssetsPage.
        dispatcher.dispatch(
            PageNavigateAction(
                page = Page.AllSelectionsPage,
                param = mapOf(
                    NavigationParamKey.AllSelectionsSelectedCategory.key to selectionType,
                    NavigationParamKey.AllSelectionsProductType.key to productType,
                )
            )
        )
    }

    /**
     * Only the page is given; all other action options keep their defaults.
     */
    override suspend fun navigateToListingHubPage() {
        dispatcher.dispatch(
            PageNavigateAction(
                page = Page.ListingHubPage
            )
        )
    }

    override suspend fun navigateToCategoryDetailPage(category: String) {
        // The key is the literal "category", not a NavigationParamKey entry, so the detail page
        // must read that exact spelling.
        dispatcher.dispatch(
            PageNavigateAction(
                page = Page.CategoryDetailPage,
                param = mapOf(
                    "category" to category
                )
            )
        )
    }

    override suspend fun navigateToLoginPage() {
        // The login target is a Page entry like the others, so it goes through the same navigate
        // action.
        dispatcher.dispatch(
            PageNavigateAction(
                page = Page.LoginDialog,
            )
        )
    }

    override suspend fun navigateToFlashPositionAirdropDescriptionAfterJoinedPage(symbol: String) {
        // Uses the shared Symbol key, the same one navigateToOrderPage uses.
        dispatcher.dispatch(
            PageNavigateAction(
                page = Page.FlashPositionAirdropDescriptionAfterJoinedPage,
                param = mapOf(
                    NavigationParamKey.Symbol.key to symbol
                )
            )
        )
    }

    override suspend fun navigateToAssetsPage(section: AssetSectionVO) {
        // Sends only the section name; unlike OrderRouterImpl.navigateToAssetPage it adds no
        // FromOrder entry.
        dispatcher.dispatch(
            PageNavigateAction(
                page = Page.AssetsPage,
                param = mapOf(
                    NavigationParamKey.Section.key to section.name
                )
            )
        )
    }
}
