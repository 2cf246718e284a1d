/*
 * Checks whether any passkeys exist for a logged-in session and emits the result as a status
 * action.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitPassKeyStatusUpdate(
    action: PassKeyUpdateStatusAction,
    processor: AuthActionProcessor,
){

    // Logged-out sessions return before any query.
    if (!action.isLoggedIn) return

    val passKeys = processor.webAuthnRepository.getPassKeys()

    val hasPassKey = passKeys.isNotEmpty()

    emit(PassKeyStatusUpdatedAction(hasPassKey))

}
