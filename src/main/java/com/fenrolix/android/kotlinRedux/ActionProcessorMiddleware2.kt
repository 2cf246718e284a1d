/*
 * Chains action processors. Each stage flat-maps every action from the previous stage into its
 * processor's flow and merges the results concurrently. If a processor throws while building its
 * flow, that action yields nothing and the error is printed.
 */
package com.fenrolix.android.kotlinRedux

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf

class ActionProcessorMiddleware2<ACTION>(
    private val actionProcessors: List<ActionProcessor2<ACTION>>,
) : Middleware2<ACTION> {
    @OptIn(FlowPreview::class)
    override suspend fun apply(action: ACTION): Flow<ACTION> {
        // With no processors, the original action alone is returned.
        var flow: Flow<ACTION> = flowOf(action)
        actionProcessors.forEach { actionProcessor ->
            flow = flow.flatMapMerge {
                runCatching { actionProcessor.apply(it) }
                    .onFailure { println("Error processing action in $this: $it") }
                    .getOrDefault(emptyFlow())
            }
        }
        return flow
    }
}
