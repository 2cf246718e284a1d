/*
 * Wraps a downstream collector and forwards only RequestMyProfileInfoAction values; every other
 * value, including null, is silently dropped.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

import kotlinx.coroutines.flow.FlowCollector

/**
 * RequestMyProfileInfoAction 만 하위 collector 로 전달함
 *
 */
internal class ActionFilterCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is RequestMyProfileInfoAction -> collector.emit(value)
            else -> { }
        }
    }
}
