/*
 * Hides the asset centre recurring-buy tooltip through the view model first, then scrolls the
 * asset list to the portfolio section.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.MutableState

internal suspend fun scrollToAssetsAndHideRecurringNudge(
    showAssetCenterRecurringNudge: MutableState<Boolean>,
    viewModel: AssetViewModel,
    assetLazyListState: AssetLazyListState,
) {
    hideAssetCenterRecurringBuyTooltip(showAssetCenterRecurringNudge, viewModel)
    assetLazyListState.scrollToYourAssetsPortfolio()
}
