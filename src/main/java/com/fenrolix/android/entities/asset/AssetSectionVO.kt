/*
 * Enumerates asset sections, covering balance, positions, holdings and pending views.
 */
package com.fenrolix.android.entities.asset

enum class AssetSectionVO {
    Balance,
    BalanceAllocation,
    BalanceTrend,
    Positions,
    Assets,
    PositionsOpen,
    PositionsPending,
    AssetsHoldings,
    AssetsPending,
}
