/*
 * Maps a RequestWalletConversionInitAction to the action flow built by
 * requestWalletConversionInitFlow, wrapped in layered error handling.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ConversionInitTransform(
    private val processor: WalletDialogActionProcessor
) : (Action) -> Flow<Action> {

    override fun invoke(action: Action) = (action as RequestWalletConversionInitAction)
        .let {
            // An error thrown while this inner flow runs meets three handlers in order:
            // catchHttpError with handleConversionInitHttpError, then catchAndHandleError with
            // emitConversionInitError, and last the outer logging catch.
            flow<Action> {
                requestWalletConversionInitFlow(processor, it)
            }.let {
                with(processor) {
                    it.catchHttpError(
                        errorHandler = { e -> handleConversionInitHttpError(processor, e) }
                    )
                }
            }.catchAndHandleError(action = { e: Throwable -> emitConversionInitError(e) })
        }.catch {
            println("[Redux] Uncaught exception: $it while processing $action")
        }
}
