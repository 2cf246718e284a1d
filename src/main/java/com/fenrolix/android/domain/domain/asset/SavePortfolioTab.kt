/*
 * Persists the clicked portfolio tab's name under a fixed shared-preference key.
 */
package com.fenrolix.android.domain.domain.asset

internal fun AssetActionProcessor.savePortfolioTab(action: AssetClickPortfolioTabAction) {
    sharedPreferenceHelper.save(
        "PREFERENCE_KEY_ASSET_PORTFOLIO_TAB_STRING",
        action.portfolioTab.name
    )
}
