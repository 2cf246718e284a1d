/*
 * Builds flow-based action processors. A transformer handles actions of one subtype by mapping
 * each to a new flow of actions. A processor runs several transformers over one input flow and
 * merges what they produce.
 */
package com.fenrolix.android.kotlinRedux

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

fun createActionProcessor(
    scope: CoroutineScope,
    merger: (Flow<Action>) -> Iterable<(Flow<Action>) -> Flow<Action>>,
): (Flow<Action>) -> Flow<Action> = { flow ->
    merger(flow.shareIn(scope, SharingStarted.Eagerly))
        .map { it(flow) }
        .merge()
}
inline fun <reified T: Action> actionTransformer(noinline body: (T) -> Flow<Action>): (Flow<Action>) -> Flow<Action> {
    return { flow ->
        flow.filterIsInstance<T>().flatMapMerge { action ->
            body(action).catch { cause ->
                println("[Redux] Uncaught exception: $cause while processing $action")
            }
        }

    }
}
