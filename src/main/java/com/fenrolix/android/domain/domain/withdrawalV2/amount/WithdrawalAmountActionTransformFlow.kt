/*
 * Wraps an upstream flow so that only WithdrawalSettingInitAction values reach the collector;
 * WithdrawalAmountTransformCollector drops every other value.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WithdrawalAmountActionTransformFlow<T>(
    private val upstream: Flow<T>
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(WithdrawalAmountTransformCollector(collector))
    }
}
