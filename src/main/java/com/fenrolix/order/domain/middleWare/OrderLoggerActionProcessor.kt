/*
 * Logs each dispatched order action at debug level, then passes it on unchanged through next.
 */
package com.fenrolix.order.domain.middleWare

import com.fenrolix.android.kotlinRedux.ActionProcessor2
import com.fenrolix.core.Logger
import com.fenrolix.order.domain.open.OrderAction
import kotlinx.coroutines.flow.Flow

class OrderLoggerActionProcessor : ActionProcessor2<OrderAction> {
    override suspend fun apply(action: OrderAction): Flow<OrderAction> {
        // A thrown Exception while logging is caught and logged at info level, so the action still
        // reaches next.
        try {
            Logger.d("Redux", "Action dispatched $action")
        } catch (exception:Exception) {
            Logger.i("Redux", "Failed to log $exception")
        }
        return next(action)
    }
}
