/*
 * Filtering flow where each collect call collects upstream again through
 * OpenTfaPageFilterCollector, so collectors see only the open-TFA-page actions.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OpenTfaPageFilterFlow(val upstream: Flow<Action>) : Flow<Action> {

    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(OpenTfaPageFilterCollector<Action>(collector))
    }
}
