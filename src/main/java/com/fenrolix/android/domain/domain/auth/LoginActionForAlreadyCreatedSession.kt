/*
 * Replays the post-login actions for a session that already exists, wrapped in a
 * verifying-credential dialog that is dismissed afterwards.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.domain.message.DismissDialogAction
import com.fenrolix.android.domain.domain.message.ShowVerifyingCredentialDialogAction
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AuthActionProcessor.loginActionForAlreadyCreatedSession(collector: FlowCollector<Action>) {
    collector.emit(ShowVerifyingCredentialDialogAction)
    emitActionsAfterLogin(
        flowableCollector = collector
    )
    // Keeps the dialog on screen for one second after the post-login actions are emitted.
    delay(1000)
    collector.emit(DismissDialogAction)
}

object LoginActionForAlreadyCreatedSession : AuthAction()
