/*
 * Wraps a collector so that values of every other type are dropped before they reach it.
 */
package com.fenrolix.trade.domain.home

import kotlinx.coroutines.flow.FlowCollector

// Forwards only RequestStripBannerWhenFirstDepositSucceedAction values downstream.
class StripBannerFilter<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The check uses the runtime type, since T is erased. Non-matching values are skipped
        // without raising any error.
        if (value is RequestStripBannerWhenFirstDepositSucceedAction) {
            collector.emit(value)
        }
    }
}
