/*
 * Calls emitClearedPrivateMetadata with the collector inside a coroutineScope, so this returns
 * only after any child coroutine started in that scope finishes.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ClearPrivateMetadataFlow {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        coroutineScope {
            emitClearedPrivateMetadata(collector)
        }
    }
}
