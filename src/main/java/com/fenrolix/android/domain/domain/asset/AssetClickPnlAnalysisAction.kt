/*
 * Carries unrealized PnL, its percent and a from value, all as plain strings.
 */
package com.fenrolix.android.domain.domain.asset

data class AssetClickPnlAnalysisAction(
    val unrealizedPnl: String,
    val unrealizedPnlPercent: String,
    val from: String
): AssetAction()
