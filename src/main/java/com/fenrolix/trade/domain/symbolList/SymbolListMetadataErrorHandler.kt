/*
 * Handles a failed symbol list metadata load by asking the router to show an error dialog, then
 * logging a warning with the error message under the SymbolList tag.
 */
package com.fenrolix.trade.domain.symbolList

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.trade.domain.symbolList.router.SymbolListRouter
import kotlinx.coroutines.flow.FlowCollector

internal class SymbolListMetadataErrorHandler(
    private val symbolListRouter: SymbolListRouter
) {
    suspend operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        symbolListRouter.showDetailErrorDialog(e)
        Logger.w(TAG, "Error fetching symbol list metadata. Error : ${e.message}")
    }
    companion object {
        internal const val TAG = "SymbolList"
    }
}
