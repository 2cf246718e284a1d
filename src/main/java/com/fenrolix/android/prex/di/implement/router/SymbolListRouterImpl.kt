/*
 * Shows a generic error dialog whose detail text is the thrown error's message, sent as a
 * ShowSeeDetailDialogAction through the injected dispatcher.
 */
package com.fenrolix.android.prex.di.implement.router

import com.fenrolix.android.domain.domain.message.ShowSeeDetailDialogAction
import com.fenrolix.android.kotlinRedux.Dispatcher
import com.fenrolix.trade.domain.symbolList.router.SymbolListRouter

class SymbolListRouterImpl : SymbolListRouter {

    lateinit var dispatcher: Dispatcher

    override suspend fun showDetailErrorDialog(error: Throwable) {
        // A null message becomes the text "null" rather than an empty detail.
        val errorMessage = error.message.toString()
        dispatcher.dispatch(
            ShowSeeDetailDialogAction(
                title = "Error",
                content = "An unexpected error has occurred.\nPlease try again.",
                detailContent = errorMessage,
                rightBtnText = "Dismiss",
                leftBtnText = "See detail"
            )
        )
    }
}
