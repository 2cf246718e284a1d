/*
 * Turns one select-tab action into a flow of follow-up actions built by
 * AllSelectionsSelectTabCollector from the action and the analytics helper, with errors passed
 * first to AllSelectionsSelectTabErrorHandler and then to SelectTabErrorHandler.
 */
package com.fenrolix.trade.domain.allSelections

import kotlinx.coroutines.flow.flow
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.helpers.AnalyticsHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal class SelectTabHandler(private val analyticsHelper: AnalyticsHelper) {
    operator fun invoke(action: Action): Flow<Action> {
        // Any other action type makes this cast throw ClassCastException, so the handler relies on
        // SelectTabFlow filtering first.
        action as AllSelectionsSelectTabAction
        return flow<Action> {
            AllSelectionsSelectTabCollector(
                action,
                analyticsHelper,
            )(this) }.catchAndHandleThrowable { AllSelectionsSelectTabErrorHandler()(this, it)
        }.catch {
            // Anything thrown past the earlier handler is logged here, and the flow then completes
            // without emitting more actions.
            SelectTabErrorHandler(action).handle(it)
        }
    }
}
