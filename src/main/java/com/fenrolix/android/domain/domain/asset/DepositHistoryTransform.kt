/*
 * Builds the effect flow for a Deposit History click after casting the action, turning failures
 * into a generic-zone error event and logging anything that escapes that recovery.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

// Effect: Deposit History click
internal fun AssetActionProcessor.depositHistoryTransform(action: Action): Flow<Action?> {
    // A wrong action type throws here at call time, outside both catch stages.
    val typedAction = action as AssetClickDepositHistoryAction

    return flow<Action?> {
    }.catch {
        emit(PrestoError.Unknown().toErrorComponentEvent(GENERIC_ZONE))
    }.catch { e ->
        depositHistoryErrorHandler(e, action)
    }
}
