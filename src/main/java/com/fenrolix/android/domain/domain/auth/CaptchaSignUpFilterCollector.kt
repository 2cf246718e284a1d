/*
 * CaptchaSignUpFilter collects its upstream through this collector, so every upstream value meets
 * this type check before reaching downstream.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only [RequestSignUpWithCaptchaAction] values to the downstream collector.
 */
@Suppress("unused")
class CaptchaSignUpFilterCollector(private val collector: FlowCollector<Action>) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        // Any other action is dropped without error.
        if (value is RequestSignUpWithCaptchaAction) this.collector.emit(value)
    }
}
