/*
 * Turns a select-filter action into a cold flow that reports it through selectFilterAnalytics when
 * collected. Failures go to logSelectFilterError, and anything that escapes that stage is printed
 * by SelectFilterErrorLogger.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.helpers.AnalyticsHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class SelectFilterHandler(
    private val analyticsHelper: AnalyticsHelper,
) {
    fun handle(action: Action): Flow<Action> {
        // Any other action type fails this cast before the flow exists, so the catch stages never
        // see that failure.
        val request = action as AllSelectionsSelectFilterAction
        return flow<Action> {
            selectFilterAnalytics(
                analyticsHelper = analyticsHelper,
                action = request,
            )
        }.catchAndHandleThrowable(
            action = { logSelectFilterError(it) }
        ).catch { e ->
            SelectFilterErrorLogger(action).log(e)
        }
    }
}
