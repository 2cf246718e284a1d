package com.fenrolix.android.domain.domain.asset

/**
 * The price arrives as a preformatted String, and the tracking name may be null.
 */
data class AssetClickGroupSectionSymbol(
    val symbolName: String,
    val currentPrice: String,
    val yourPositionsTabTrackingName: String?,
    val numOpenPositions: Int,
    val numPendingPositions: Int,
) : AssetAction()
