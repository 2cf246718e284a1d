/*
 * Adapts a Flow<AssetVO> into a Flow<AssetRO> lazily: nothing runs until collect, which subscribes
 * the source with an AssetViewModelMapCollector wrapping the caller's collector.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.entities.asset.AssetVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AssetViewModelMappedFlow(
    private val flow: Flow<AssetVO>,
    private val viewModel: AssetViewModel,
) : Flow<AssetRO> {
    override suspend fun collect(collector: FlowCollector<AssetRO>) {
        flow.collect(AssetViewModelMapCollector(collector, viewModel))
    }
}
