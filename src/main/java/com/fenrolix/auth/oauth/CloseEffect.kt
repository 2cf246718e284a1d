/*
 * Closes the OAuth router directly and emits no action into the collector.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.oauth.router.OAuthRouter
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.closeEffect(
    oAuthRouter: OAuthRouter,
) {
    oAuthRouter.close()
}
