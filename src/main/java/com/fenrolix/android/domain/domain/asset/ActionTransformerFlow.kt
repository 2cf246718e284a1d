/*
 * Wraps an upstream Action flow so that each collection passes through ActionTransformerCollector,
 * meaning downstream collectors receive only RequestAssetInfoAction values.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActionTransformerFlow(
    private val action: Flow<Action>
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        action.collect(
            collector = ActionTransformerCollector<Action>(
                collector = collector
            )
        )
    }
}
