/*
 * Forwards only RequestGoogleSSOAccountSuccessAndTryLoginAction values to the wrapped collector;
 * any other value, null included, is dropped without error.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.FlowCollector

class RequestGoogleSSOAccountSuccessAndTryLoginFilterCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is RequestGoogleSSOAccountSuccessAndTryLoginAction -> collector.emit(value)
            else -> Unit
        }
    }
}
