/*
 * Turns a flow of MainScreenVO into a flow of MainScreenRO; nothing runs until collect is called.
 */
package com.fenrolix.android.prex.presentations.ui

import com.fenrolix.android.entities.main.MainScreenVO
import com.fenrolix.android.prex.presentations.ui.main.MainScreenRO

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MainScreenFlowMap(private val flow: Flow<MainScreenVO>) : Flow<MainScreenRO> {
    override suspend fun collect(collector: FlowCollector<MainScreenRO>) {
        // Each collect subscribes upstream again and converts values one at a time as they arrive.
        flow.collect(MainScreenMapCollector<MainScreenVO>(collector))
    }
}
