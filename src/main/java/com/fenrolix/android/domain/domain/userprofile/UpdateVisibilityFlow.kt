/*
 * Wraps an action flow so each collection forwards only UpdateUserProfileVisibilitySettingsAction
 * values, passing every upstream emission through UpdateVisibilityCollector.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateVisibilityFlow(
    private val flow: Flow<Action>
): Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        flow.collect(UpdateVisibilityCollector(collector))
    }
}
