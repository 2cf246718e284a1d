/*
 * Copies every Boolean the flow emits into the view model's isUseChartWebViewProtocol flag, so the
 * latest value wins.
 */
package com.fenrolix.android.prex.presentations.ui

import kotlinx.coroutines.flow.FlowCollector

internal class UseChartWebViewProtocolCollector(private val model: MainViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        model.isUseChartWebViewProtocol = value
    }
}
