/*
 * An OrderAction carrying a positions-tab click: the selected PositionsTab, a nullable tracking
 * name, open and pending counts, symbol, product type and event location.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.asset.PositionsTab

data class ClickYourPositionsTabAction(
    val yourPositionsSelectedTab: PositionsTab,
    val tabTrackingName: String?,
    val numOfOpenPositions: Int,
    val numOfPendingPositions: Int,
    val symbol: String,
    val productType: ProductType,
    val eventLocation: String,
) : OrderAction()
