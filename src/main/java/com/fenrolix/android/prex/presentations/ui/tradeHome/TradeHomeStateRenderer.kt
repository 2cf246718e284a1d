/*
 * Feeds the store's state stream through PageResourceStateTransform, drops values
 * PageResourceStateComparator reports equal to the previous one, and renders the rest through
 * PageResourceStateCollector.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.android.prex.presentations.base.BaseViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

internal class TradeHomeStateRenderer (private val viewModel: BaseViewModel) {

    /**
     * Unlike the other renderers, the transform here is a lambda that wraps each stateEmitter
     * value, and collecting suspends until that stream ends or is cancelled.
     */
    suspend fun collectStates(){
        // Renders every distinct state picked out of the store by StateEmitterMapper.
        viewModel.store.stateEmitter
            .flatMapMerge(transform = { PageResourceStateTransform(it) })
            .distinctUntilChanged(::PageResourceStateComparator)
            .collect(PageResourceStateCollector(viewModel))
    }
}
