package com.fenrolix.android.domain.domain.earn

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only StakeButtonClickLoggingAction values; anything else is silently dropped.
 */
private class StakeButtonClickLoggingFilterCollector<T>(private val collector: FlowCollector<StakeButtonClickLoggingAction>) : FlowCollector<T> { override suspend fun emit(value: T) { if (value is StakeButtonClickLoggingAction) collector.emit(value) } }
