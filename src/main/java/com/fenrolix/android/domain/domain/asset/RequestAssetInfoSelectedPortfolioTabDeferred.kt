/*
 * Chooses the portfolio tab for the asset screen from the action's initial section. An explicit
 * BalanceAllocation or BalanceTrend section is first written to a shared preference, so later
 * calls without one can restore it.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.asset.AssetSectionVO
import com.fenrolix.android.entities.asset.PortfolioTab

internal suspend fun selectedPortfolioTabDeferred(
    action: RequestAssetInfoAction,
    processor: AssetActionProcessor,
): PortfolioTab {
    return when (action.initialSection) {
        AssetSectionVO.BalanceAllocation -> {
            processor.sharedPreferenceHelper.save(
                "PREFERENCE_KEY_ASSET_PORTFOLIO_TAB_STRING",
                "ALLOCATION"
            )
            PortfolioTab.ALLOCATION
        }

        AssetSectionVO.BalanceTrend -> {
            processor.sharedPreferenceHelper.save(
                "PREFERENCE_KEY_ASSET_PORTFOLIO_TAB_STRING",
                "TREND"
            )
            PortfolioTab.TREND
        }

        else -> {
            // Any other section reuses the stored choice, falling back to "TREND" when nothing is
            // saved, and fromString maps the text to a tab.
            val tabString = processor.sharedPreferenceHelper.load(
                "PREFERENCE_KEY_ASSET_PORTFOLIO_TAB_STRING",
                "TREND"
            )
            PortfolioTab.fromString(tabString)
        }
    }
}
