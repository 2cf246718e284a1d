/*
 * Wraps a downstream AssetRO collector: each AssetVO is converted through AssetRO.Factory and
 * re-emitted, with the view model's TTI tracking for TTIPage.ASSET ended first whenever no
 * placeholder is shown.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.entities.asset.AssetVO
import com.fenrolix.core.helpers.tti.TTIPage
import kotlinx.coroutines.flow.FlowCollector

internal class AssetViewModelMapCollector(
    private val collector: FlowCollector<AssetRO>,
    private val viewModel: AssetViewModel,
) : FlowCollector<AssetVO> {
    override suspend fun emit(value: AssetVO) {
        val ro = AssetRO.Factory.create(value)
        // Tracking ends before the value is passed on, and it is called for every non-placeholder
        // value, not only the first.
        if (!ro.showPlaceHolder) {
            viewModel.ttiHelper.endTTITracking(TTIPage.ASSET)
        }
        collector.emit(ro)
    }
}
