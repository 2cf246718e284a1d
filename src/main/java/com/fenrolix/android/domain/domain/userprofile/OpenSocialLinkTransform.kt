/*
 * Runs openSocialLinkBlock for one OpenSocialLinkAction inside a flow, logging errors instead of
 * propagating them.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun openSocialLinkTransform(action: Action): Flow<Action> {
    // Other action types throw here, outside the catch below.
    action as OpenSocialLinkAction
    val flow = flow {
        openSocialLinkBlock(action = action)
    }
    return flow.catch { throwable ->
        logOpenSocialLinkError(throwable, action)
    }
}
