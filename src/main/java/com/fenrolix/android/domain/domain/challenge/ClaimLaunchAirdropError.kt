package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a [ClaimLaunchAirdropFailedAction] that passes [e] to the action's
 * onClaimFailure callback.
 */
internal suspend fun FlowCollector<Action>.emitClaimLaunchAirdropError(
    action: ClaimLaunchAirdropAction,
    e: Throwable,
) {
    // Unlike the HTTP failure path, no snackbar is shown here. Only the callback runs.
    emit(
        ClaimLaunchAirdropFailedAction {
            action.onClaimFailure(e)
        },
    )
}
