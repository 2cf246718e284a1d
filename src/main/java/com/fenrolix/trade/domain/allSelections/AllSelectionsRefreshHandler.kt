/*
 * Runs refreshFlow for one refresh action inside a flow, passes thrown errors to logRefreshError,
 * and prints any exception that escapes that handling.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class AllSelectionsRefreshHandler {
    operator fun invoke(action: AllSelectionsRefreshAction)
            : Flow<Action> {
        // The flow is cold, so refreshFlow runs only once the flow is collected.
        return flow<Action> {
            refreshFlow(action)
        }.catchAndHandleThrowable { logRefreshError(it) }
            .catch { e -> AllSelectionsRefreshUncaughtExceptionLogger(action)(this, e) }
    }
}
