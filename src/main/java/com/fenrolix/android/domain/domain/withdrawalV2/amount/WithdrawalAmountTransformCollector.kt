/*
 * Forwards only WithdrawalSettingInitAction values to the wrapped collector and silently drops all
 * others; WithdrawalAmountActionTransformFlow uses it to filter an action stream.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.domain.domain.withdrawalV2.setting.WithdrawalSettingInitAction

import kotlinx.coroutines.flow.FlowCollector

internal class WithdrawalAmountTransformCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (value) {
            is WithdrawalSettingInitAction -> collector.emit(value)
            else -> Unit
        }
    }
}
