/*
 * Wraps a source flow so that each collection goes through DismissRedDotAuctionSparksCollector,
 * and only related actions reach the caller's collector.
 */
package com.fenrolix.android.domain.domain.challenge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DismissRedDotAuctionSparksFlow<T>(
    private val source: Flow<T>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(
            DismissRedDotAuctionSparksCollector(collector)
        )
    }
}
