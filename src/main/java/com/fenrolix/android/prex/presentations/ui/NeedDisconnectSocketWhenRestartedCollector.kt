/*
 * Marks the view model as needing a socket disconnect on restart whenever the Unit flow emits.
 */
package com.fenrolix.android.prex.presentations.ui

import kotlinx.coroutines.flow.FlowCollector

internal class NeedDisconnectSocketWhenRestartedCollector(private val model: MainViewModel) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        model.needDisconnectSocketWhenRestarted = true
    }
}
