/*
 * Runs EarnPageSocketDisconnectedEffect in a flow; exceptions are printed, ending the flow.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun EarnActionProcessor.socketDisconnectedTransformer(action: Action) =
    flow<Action> {
        // A non-matching action fails this cast, then is only logged.
        with(EarnPageSocketDisconnectedEffect(this@socketDisconnectedTransformer, action as EarnSocketDisconnectedAction)) { invoke() }
    }.catch { e -> logSocketDisconnectedException(e, action) }
