/*
 * Filters a stream of actions, forwarding only OpenSocialLinkAction values to the wrapped
 * collector and silently dropping every other action.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class OpenSocialLinkCollector(
    private val collector: FlowCollector<Action>,
): FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        when(value) {
            is OpenSocialLinkAction -> collector.emit(value)
            else -> Unit
        }
    }
}
