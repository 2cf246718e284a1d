/*
 * Passes only EarnExtraBannerClick values on to the downstream collector and drops every other
 * emitted value without error.
 */
package com.fenrolix.android.domain.domain.earn

import kotlinx.coroutines.flow.FlowCollector

internal class EarnExtraBannerClickCollector<T>(
    private val downstream: FlowCollector<EarnExtraBannerClick>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is EarnExtraBannerClick) {
            downstream.emit(value)
        }
    }
}
