/*
 * Turns each ClearTradeHomePrivateMetadataAction in the incoming action stream into whatever
 * actions emitClearedPrivateMetadata emits, and drops all other actions.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

internal class ClearPrivateMetadataTransformer: (Flow<Action>) -> Flow<Action> {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(actions: Flow<Action>): Flow<Action> {
        return actions
            .filter { it is ClearTradeHomePrivateMetadataAction }
            .flatMapMerge {
                // Each matching action gets its own inner flow, and flatMapMerge runs these
                // concurrently; errors go first to catchAndHandleThrowable with the logging
                // handler, and anything still thrown is printed with the triggering action,
                // because `it` here is the flatMapMerge parameter.
                flow<Action> { emitClearedPrivateMetadata() }
                    .catchAndHandleThrowable { logClearPrivateMetadataError(it) }
                    .catch { throwable ->
                        println("[Redux] Uncaught exception: $throwable while processing $it")
                    }
            }
    }
}
