package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.helpers.AnalyticsHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal class SelectTabHandler(private val analyticsHelper: AnalyticsHelper) {
    operator fun invoke(action: Action): Flow<Action> {
        // Throws ClassCastException for any other action, so upstream must be filtered first, as
        // SelectTabFlow does.
        action as AllSelectionsSelectTabAction
        return catchAndHandleThrowable(
            selectTabFlow(
                action,
                analyticsHelper,
            ), selectTabErrorHandler()
        ).catch {
            SelectTabErrorHandler(action).handle(it)
        }
    }
}
