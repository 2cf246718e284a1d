/*
 * Turns an HTTP failure of a conversion start into user feedback. The processor, acting as
 * HttpErrorHandler, matches the parsed error body against the ConversionErrorType entries. It uses
 * the V2 body when that body carries an error and falls back to the V1 error field otherwise. The
 * matched type picks a dialog or toast, which goes to the processor's dispatcher through
 * dispatchAfterStream instead of to this collector.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.domain.domain.global.OpenBrowserAction
import com.fenrolix.android.domain.domain.message.ShowErrorToastAction
import com.fenrolix.android.domain.domain.message.ShowTwoBtnSimpleDialogAction
import com.fenrolix.android.entities.SUBMIT_REQUEST
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handleConversionInitHttpError(
    processor: WalletDialogActionProcessor,
    e: HttpResponseException
) {
    // The processor itself is an HttpErrorHandler, and this typed reference is what gives access
    // to findMatches.
    val errorParser: HttpErrorHandler = processor
    // Try the V2 error body first, then fall back to the V1 error body
    val errorBodyV2 = e.parseIntoErrorBodyV2()
    val errorType = if (errorBodyV2?.error != null) {
        errorParser.findMatches(ConversionErrorType.entries, errorBodyV2)
    } else {
        // Only a warning here, since the V1 body may still parse; the logged text comes from the
        // exception's cause and is null when there is no cause.
        Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
        val error = e.parseIntoErrorBodyV1()?.error
        if (error != null) {
            errorParser.findMatches(ConversionErrorType.entries, error)
        } else {
            // Neither body yields an error, so errorType is null and the when below falls to its
            // empty branch.
            Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
            null
        }
    }

    // Only three types give feedback; any other match, or null, produces nothing.
    when (errorType) {
        // The OK button dispatches OpenBrowserAction with SUBMIT_REQUEST as a separate dispatch.
        ConversionErrorType.CONVERSION_BLOCKED -> with(processor) { processor.dispatcher.dispatchAfterStream(
            ShowTwoBtnSimpleDialogAction(
                title = "Account suspended",
                content = "Your account is currently suspended. Please contact customer support.",
                okBtnText = "Contact Support",
                cancelBtnText = "Close",
                onClickOkBtn = { processor.dispatcher.dispatch(OpenBrowserAction(SUBMIT_REQUEST)) },
                isAvailableHide = true,
            )
        ) }

        ConversionErrorType.NOT_ENOUGH_FROM_BALANCE ->
            with(processor) { processor.dispatcher.dispatchAfterStream(
                ShowErrorToastAction(errorMessageStr = "Amount exceeds available funds.")
            ) }

        ConversionErrorType.INVALID_PARAMETER ->
            with(processor) { processor.dispatcher.dispatchAfterStream(
                ShowErrorToastAction(errorMessageStr = "Invalid amount.")
            ) }

        else -> {}
    }
}
