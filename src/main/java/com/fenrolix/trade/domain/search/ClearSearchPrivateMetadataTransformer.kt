/*
 * Checks that the action is a ClearSearchPrivateMetadataAction, then returns a cold flow that runs
 * ClearPrivateMetadataFlow on its collector and passes throwables to logClearPrivateMetadataError.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Turns a [ClearSearchPrivateMetadataAction] into the flow that clears private metadata. */
internal class ClearSearchPrivateMetadataTransformer(
    private val processor: SearchActionProcessor
) {
    suspend operator fun invoke(action: Any?): Flow<Action> {
        // Any other action type, null included, fails here with IllegalArgumentException before
        // any flow is built.
        require(action is ClearSearchPrivateMetadataAction) { "Action type mismatch" }
        return flow<Action> {
            ClearPrivateMetadataFlow()(this)
        }.catchAndHandleThrowable { logClearPrivateMetadataError(it) }
    }
}
