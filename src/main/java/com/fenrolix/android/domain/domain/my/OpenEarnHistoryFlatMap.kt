/*
 * Maps one OpenEarnHistoryAction to a flow that calls emitOpenEarnHistory when collected, printing
 * and swallowing any exception it throws.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

// ---------------------------------------------------------------------------
// OpenEarnHistoryFlatMap — holds no processor; only the action is needed
// for error logging.
// ---------------------------------------------------------------------------
internal class OpenEarnHistoryFlatMap {

    suspend operator fun invoke(action: Action): Flow<Action> {
        // Other action types fail this cast before the flow exists, outside the catch.
        @Suppress("UNCHECKED_CAST")
        action as OpenEarnHistoryAction
        return flow<Action> {
            emitOpenEarnHistory()
        }.catch { e -> OpenEarnHistoryErrorLogger(action).log(e) }
    }

}
