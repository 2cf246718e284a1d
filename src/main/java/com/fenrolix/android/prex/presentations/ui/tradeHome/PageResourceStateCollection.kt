package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.android.prex.presentations.base.BaseViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

class PageResourceStateCollection(
	private val model: BaseViewModel
) {
	/**
	 * Same pipeline as InlinePageResourceStateCollection with named functions; suspends while stateEmitter keeps
	 * emitting.
	 */
	suspend fun run() {
		model.store.stateEmitter
            .flatMapMerge(transform = ::PageResourceStateTransform)
			.distinctUntilChanged(::PageResourceStateComparator)
			.collect(PageResourceStateCollector(model))
	}
}
