/*
 * Wraps a collector so that only RequestLoginWithCaptchaAction values reach it, and drops every
 * other action.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

class RequestLoginWithCaptchaActionFilter(
    private val downstream: FlowCollector<Action?>
): FlowCollector<Action?> {
    override suspend fun emit(value: Action?) {
        // The is check also rejects null, so null values are dropped as well.
        if (value is RequestLoginWithCaptchaAction) {
            downstream.emit(value)
        }
    }
}
