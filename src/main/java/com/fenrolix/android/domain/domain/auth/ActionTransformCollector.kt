/*
 * Passes each value that is a CheckAuthCookiesExistAction on to the downstream collector and
 * silently drops every other value, including null.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.FlowCollector

class ActionTransformCollector<T>(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is CheckAuthCookiesExistAction -> downstream.emit(value)
            else -> {}
        }
    }
}
