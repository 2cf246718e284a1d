/*
 * Turns an HTTP failure into a WalletDialogErrorType and reacts to it. The body is parsed as the
 * V2 error format first, and as V1 only when V2 yields no error; the matched type then decides
 * whether to show a dialog, log, or do nothing.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.domain.domain.message.ShowTwoBtnSimpleDialogAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2

internal class RequestWalletDepositErrorHandler(
    processor: WalletDialogActionProcessor,
) {
    private val processor = processor

    suspend operator fun invoke(e: HttpResponseException) {
        val errorBodyV2 = e.parseIntoErrorBodyV2()
        // findMatches is given the whole V2 body here, but only the V1 error code in the fallback
        // branch.
        val errorType: WalletDialogErrorType? =
            if (errorBodyV2?.error != null) {
                this.processor.findMatches(
                    WalletDialogErrorType.entries,
                    errorBodyV2,
                )
            } else {
                com.fenrolix.core.Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")

                val errorBodyV1 = e.parseIntoErrorBodyV1()
                val codeV1 = errorBodyV1?.error
                if (codeV1 != null) {
                    this.processor.findMatches(
                        WalletDialogErrorType.entries,
                        codeV1,
                    )
                } else {
                    // When neither format yields an error, errorType ends up null and the when
                    // below falls to its empty else branch.
                    com.fenrolix.core.Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
                    null
                }
            }

        when (errorType) {
            WalletDialogErrorType.DEPOSIT_BLOCKED -> {
                // Inside run, this refers to the processor, so the OK callback is bound to the
                // same processor's dispatcher.
                this.processor.run {
                    dispatcher.dispatchAfterStream(
                        ShowTwoBtnSimpleDialogAction(
                            title = "Account suspended",
                            content = "Your account is currently suspended. Please contact customer support.",
                            okBtnText = "Contact Support",
                            onClickOkBtn = RequestWalletDepositContactSupport(this),
                            cancelBtnText = "Close",
                            isAvailableHide = false,
                        ),
                    )
                }
            }
            WalletDialogErrorType.INVALID_BLOCKCHAIN_NAME -> {
                com.fenrolix.core.Logger.e("Invalid Blockchain Name")
            }
            else -> {}
        }
    }
}
