/*
 * Suspending navigation contract for trade screens. Callers pass only identifiers, enum selections
 * or a section value object, and implementations decide how each destination opens.
 */
package com.fenrolix.trade.domain.router

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.asset.AssetSectionVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.trade.SelectionType

interface TradeRouter {
    /**
     * orderAttributionType defaults to NONE, so callers without attribution may omit it.
     */
    suspend fun navigateToOrderPage(
        symbol: String,
        source: String,
        orderAttributionType: OrderAttributionType = OrderAttributionType.NONE
    )
    
    suspend fun navigateToCategoryDetailPage(categoryId: String)

    /**
     * Both selectionType and productType are required, with no default values.
     */
    suspend fun navigateToAllSelectionsPage(selectionType: SelectionType, productType: ProductType)
    
    suspend fun navigateToAssetsPage(assetSection: AssetSectionVO)

    suspend fun navigateToListingHubPage()

    suspend fun navigateToLoginPage()

    suspend fun navigateToFlashPositionAirdropDescriptionAfterJoinedPage(flashPositionAirdropId: String)
}
