/*
 * Narrows a stream of Redux actions to the nickname error-view actions only, re-emitting each
 * match unchanged and in arrival order to the collector.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ShowNicknameErrorViewFlow(
    private val flow: Flow<Action>
): Flow<ShowNicknameErrorViewAction> {
    override suspend fun collect(collector: FlowCollector<ShowNicknameErrorViewAction>) {
        flow.collect { action ->
            if (action is ShowNicknameErrorViewAction) {
                collector.emit(action)
            }
        }
    }
}
