/*
 * Builds the handler for this action type. It filters the incoming flow, and flatMapMerge then
 * runs each action's flow concurrently and merges what they emit.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

/**
 * The opt-in is needed because flatMapMerge is marked FlowPreview.
 */
@OptIn(FlowPreview::class)
class SetToCurrencyAmountTransformer : (Flow<Action>) -> Flow<Action> {
    override fun invoke(flow: Flow<Action>): Flow<Action> {
        return SetToCurrencyAmountFlow(flow)
            .flatMapMerge(transform = SetToCurrencyAmountTransform())
    }
}
