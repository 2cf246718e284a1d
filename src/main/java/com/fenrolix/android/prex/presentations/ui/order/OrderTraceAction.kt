/*
 * Marks the start and end of chart loading on the order form. Each end writes a log with the same
 * fields, plus a datadogHelper entry and a TTI timeline taken from the extended provider.
 * chartStart does its work in a launched coroutine, while chartFinish runs on the caller's thread,
 * so the start calls complete asynchronously.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.helpers.tti.TTIPage
import com.fenrolix.core.helpers.tti.TimelineCategory
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

interface OrderTraceAction: DatadogHelperProvider {
    fun chartStart(url: String, symbol: String, fromBackground: Boolean) {
        // A new scope is created on every call, so this coroutine is tied to no caller lifecycle.
        CoroutineScope(PrexDispatchers.default).launch {
            PrexLog.i("chart_load_start",
                null,
                mapOf(
                    "symbol" to symbol,
                    "url" to url,
                    "from_background" to fromBackground,
                    "domain" to "trade",
                    "page_name" to "order_form",
                    "log_version" to 1,
                ))
            // The url is passed only at start; chartFinish closes by the same key alone.
            datadogHelper.start("chart_data_loaded", mapOf(
                "url" to url
            ))
            ttiHelper.startTTITimeline(TTIPage.ORDER_FORM, TimelineCategory.CHART_LOADING_TIME)
        }
    }
    
    fun chartFinish(url: String, symbol: String, fromBackground: Boolean) {
        PrexLog.i("chart_load_end",
            null,
            mapOf(
                "symbol" to symbol,
                "url" to url,
                "from_background" to fromBackground,
                "domain" to "trade",
                "page_name" to "order_form",
                "log_version" to 1,
            ))
        datadogHelper.finish("chart_data_loaded")
        // Same page and category as chartStart, so the two calls pair up.
        ttiHelper.endTTITimeline(TTIPage.ORDER_FORM, TimelineCategory.CHART_LOADING_TIME)
    }
}
