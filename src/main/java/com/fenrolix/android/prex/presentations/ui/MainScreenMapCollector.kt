/*
 * Forwards each emitted value to the wrapped collector after converting it with ro(), so
 * downstream only receives MainScreenRO.
 */
package com.fenrolix.android.prex.presentations.ui

import com.fenrolix.android.entities.main.MainScreenVO
import com.fenrolix.android.prex.presentations.ui.main.MainScreenRO
import com.fenrolix.android.prex.presentations.ui.main.ro

import kotlinx.coroutines.flow.FlowCollector

internal class MainScreenMapCollector<T>(
    private val collector: FlowCollector<MainScreenRO>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // At runtime T must be MainScreenVO; any other value fails this cast with
        // ClassCastException.
        collector.emit((value as MainScreenVO).ro())
    }
}
