/*
 * Logs a lazy-loading private data failure at info level only.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.core.Logger

internal fun requestLazyLoadingPrivateDataErrorHandler(e: Throwable) {
    Logger.i("Trade", "Error in RequestTradeHomeLazyLoadingDataAction: ${e.message}")
}
