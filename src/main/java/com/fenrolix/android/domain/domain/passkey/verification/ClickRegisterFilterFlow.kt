/*
 * Filtering flow where each collect call collects upstream again through
 * ClickRegisterFilterCollector, so collectors receive only ClickRegisterTOTPOrSMSAction values.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickRegisterFilterFlow(val upstream: Flow<Action>) : Flow<Action> {

    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(ClickRegisterFilterCollector<Action>(collector))
    }
}
