/*
 * Filters actions, forwarding only UpdateUserProfileVisibilitySettingsAction values to the wrapped
 * collector and discarding every other action without emitting.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class UpdateVisibilityCollector(
    private val collector: FlowCollector<Action>,
): FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        when(value) {
            is UpdateUserProfileVisibilitySettingsAction -> collector.emit(value)
            else -> Unit
        }
    }
}
