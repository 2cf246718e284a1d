/*
 * Builds a flow for one action that runs loginWithTfaCollector and prints any exception it throws
 * instead of propagating it.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class LoginWithTfaHandler {

    /**
     * The action is used only in the log message.
     */
    operator fun invoke(action: Action): Flow<Action> = flow<Action> {
        loginWithTfaCollector()
    }.catch { e -> LoginWithTfaErrorLogger(action).log(e) }
}
