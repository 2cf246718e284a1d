/*
 * Draws the asset tab row, covered by a placeholder while showPlaceholder is true. A tab click is
 * reported first. A coroutine then scrolls the list: Perpetual goes to the positions list, Spot
 * goes to the assets list, and None stays put.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.prexPlaceholder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AssetsTabsContent(
    private val assetRO: AssetRO,
    private val userAction: AssetUserAction,
    private val scope: CoroutineScope,
    private val assetLazyListState: AssetLazyListState
) {
    @Composable
    operator fun invoke(tabScope: YourAssetsTabScope) = with(tabScope) {
        AssetsTabRow(
            Modifier.prexPlaceholder(showPlaceholder),
            assetRO.selectedYourAssetsTab,
            assetRO.yourAssetsTabs,
        ) { pos ->
            val tab = assetRO.yourAssetsTabs[pos]
            userAction.clickAssetsTab(tab)
            // Scrolling runs in the given scope, not in the click callback itself.
            scope.launch {
                when (tab) {
                    YourAssetsTab.Perpetual -> assetLazyListState.scrollToYourPositionsList()
                    YourAssetsTab.Spot -> assetLazyListState.scrollToYourAssetsList()
                    YourAssetsTab.None -> Unit
                }
            }
        }
    }
}
