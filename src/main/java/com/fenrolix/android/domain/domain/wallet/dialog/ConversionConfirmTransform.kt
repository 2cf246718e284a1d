/*
 * Turns one RequestWalletConversionConfirmAction into a flow of follow-up actions, with the
 * processor emitting them and handling their failures.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ConversionConfirmTransform(
    private val processor: WalletDialogActionProcessor
) : (Action) -> Flow<Action> {

    /**
     * The cast runs when invoke is called, so passing any other action type throws here rather
     * than inside the returned flow.
     */
    override fun invoke(action: Action) = (action as RequestWalletConversionConfirmAction)
        .let {
            flow<Action> {
                processor.requestWalletConversionConfirmCollect(this, it)
            }.let {
                with(processor) {
                    it.catchHttpError(
                        errorHandler = { e -> requestWalletConversionConfirmHandleError(this, e) }
                    )
                }
            }
        }.catch {
            // An exception that gets past the processor's handling is printed, and the returned
            // flow then completes with no further actions.
            println("[Redux] Uncaught exception: $it while processing $action")
        }
}
