/*
 * A suspending block that ignores the coroutine scope it receives and writes the stored tab into
 * the selectedSpotPositionTab state of the stored YourAssetsScope.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.entities.asset.PositionsTab
import kotlinx.coroutines.CoroutineScope

internal class YourAssetsListSelectTab(private val scope: YourAssetsScope, private val item: PositionsTab) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        scope.selectedSpotPositionTab.value = item
    }
}
