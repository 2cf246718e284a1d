/*
 * Logs a selectTab failure at info level under the AllSelections tag; a null message is printed as
 * null.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class AllSelectionsSelectTabErrorHandler {
    operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        Logger.i("AllSelections", "Error in selectTab: ${e.message}")
    }
}
