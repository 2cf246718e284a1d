/*
 * Builds a flow that runs closeEffect on the router and logs any failure instead of rethrowing it.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.oauth.router.OAuthRouter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class OAuthCloseMapper(
    private val oAuthRouter: OAuthRouter,
) {
    fun map(action: Action): Flow<Action> {
        // This cast runs eagerly, so a non-close action throws here, outside the catch below.
        action as OAuthCloseAction
        return flow<Action> { closeEffect(oAuthRouter) }.catch { e ->
            UncaughtActionLogger(action).log(e)
        }
    }
}
