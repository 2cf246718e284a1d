/*
 * Wraps a flow and passes on only the RequestUserKycStatusAction values, dropping every other
 * value, including null.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserKycStatusActionFilter(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect { value ->
            if (value is RequestUserKycStatusAction) {
                // emit suspends until downstream has handled the value, so a slow collector also
                // slows collection of the source.
                collector.emit(value)
            }
        }
    }

}
