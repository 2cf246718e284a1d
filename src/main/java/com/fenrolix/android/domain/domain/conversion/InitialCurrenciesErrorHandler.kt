/*
 * Turns a failure during initial currency setup into a debug log line plus exactly one error-toast
 * action on the supplied collector.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.domain.domain.message.ShowErrorToastAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class InitialCurrenciesErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Action>,
        e: Throwable
    ) {
        Logger.d("Failed to Conversion page on SetInitialCurrenciesAction. details : $e")
        // The toast text is fixed, so the exception's details reach only the log and never the
        // user.
        collector.emit(ShowErrorToastAction(errorMessageStr = "Update selected currency info failed"))
    }
}
