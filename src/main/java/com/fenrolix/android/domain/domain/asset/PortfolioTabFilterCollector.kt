/*
 * Each emit forwards the same object and suspends on the downstream emit for a match; any other
 * value returns at once.
 */
package com.fenrolix.android.domain.domain.asset

import kotlinx.coroutines.flow.FlowCollector

// Passes on only AssetClickPortfolioTabAction actions.
class PortfolioTabFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is AssetClickPortfolioTabAction -> downstream.emit(value)
            else -> {}
        }
    }
}
