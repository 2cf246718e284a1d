/*
 * Maps an action stream to the actions produced by handling each RequestLoginWithTfaAction and
 * merges the per-action flows into one output.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

internal class LoginWithTfaTransform() : (Flow<Action>) -> Flow<Action> {

    /**
     * Each filtered action gets a new LoginWithTfaHandler, and the handlers' flows are collected
     * concurrently.
     */
    override operator fun invoke(actions: Flow<Action>): Flow<Action> =
        LoginWithTfaFilter(source = actions).flatMapMerge { action ->
            LoginWithTfaHandler().invoke(action)
        }
}
