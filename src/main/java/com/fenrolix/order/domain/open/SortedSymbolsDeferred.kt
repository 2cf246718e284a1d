package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.symbol.SortedSymbolsVO

// Falls back to the empty symbol list when loading fails
suspend fun sortedSymbolsDeferred(processor: OrderActionProcessor): SortedSymbolsVO {
    // Any exception, including coroutine cancellation, yields SortedSymbolsVO.empty instead of
    // reaching the caller.
    return runCatching {
        processor.symbolRepository.getSymbols()
    }.getOrDefault(SortedSymbolsVO.empty)
}
