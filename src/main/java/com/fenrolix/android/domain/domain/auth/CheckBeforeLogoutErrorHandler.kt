/*
 * Swallows errors raised by the pre-logout check, emitting no action and leaving state untouched.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handleCheckBeforeLogoutError(e: Throwable) {
    // Nothing - do nothing
}
