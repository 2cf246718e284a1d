/*
 * Bundles a view-all-positions click as an OrderAction: the user, tab names, open and pending
 * position counts, the asset section to navigate to, the product type and an OrderState.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.asset.AssetSectionVO
import com.fenrolix.android.entities.auth.UserVO

data class ClickViewAllPositionsAction(
    val user: UserVO,
    val yourPositionsTabName: String?,
    val yourSpotPositionsTabName: String?,
    val tabTrackingName: String?,
    val numOfOpenPositions: Int,
    val numOfPendingPositions: Int,
    val navigateSectionOnAsset: AssetSectionVO,
    val productType: ProductType,
    val orderState: OrderState,
) : OrderAction()
