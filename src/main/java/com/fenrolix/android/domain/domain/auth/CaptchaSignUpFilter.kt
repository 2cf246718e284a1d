package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that lets through only the [RequestSignUpWithCaptchaAction] values of the upstream flow.
 */
@Suppress("unused")
class CaptchaSignUpFilter(private val upstream: Flow<Action>) : Flow<Action> {
    /**
     * Upstream is re-collected on every collect; order and upstream exceptions pass through
     * unchanged.
     */
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(CaptchaSignUpFilterCollector(collector = collector))
    }
}
