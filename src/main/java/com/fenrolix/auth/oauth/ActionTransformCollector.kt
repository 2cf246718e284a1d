/*
 * Passes on only RequestOAuthAgreementDataAction values to the wrapped collector and drops every
 * other emitted value.
 */
package com.fenrolix.auth.oauth

import kotlinx.coroutines.flow.FlowCollector

internal class ActionTransformCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is RequestOAuthAgreementDataAction) {
            collector.emit(value)
        }
    }
}
