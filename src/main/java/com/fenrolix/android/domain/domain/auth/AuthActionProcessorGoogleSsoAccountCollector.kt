/*
 * Wraps a collector so that only RequestGoogleSSOAccountAction values reach downstream; null and
 * every other value is dropped.
 */
package com.fenrolix.android.domain.domain.auth

internal class AuthActionProcessorGoogleSsoAccountCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    
    override suspend fun emit(value: Any?) {
        if (value is RequestGoogleSSOAccountAction) {
            downstream.emit(value)
        }
    }
}
