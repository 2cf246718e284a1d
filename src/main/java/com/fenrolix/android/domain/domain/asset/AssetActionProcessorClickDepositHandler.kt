/*
 * Runs the processor's deposit-from-sheet handling for one action as a flow, sends HTTP errors to
 * handleDepositButtonError, and prints any other exception instead of rethrowing it.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

public class AssetActionProcessorClickDepositHandler(

    private val processor: AssetActionProcessor,

) {

    suspend operator fun invoke(action: Action): Flow<Action> {

        // Callers must pass only this action type; any other type throws here, before the flow and
        // its catch exist.
        val clickAction = action as AssetClickDepositButtonFromCurrencyBottomSheetAction

        return with(processor) {

            flow<Action> {

                assetClickDepositButtonFromCurrencyBottomSheet(

                    this,

                    clickAction

                )

            }.catchHttpError {

                handleDepositButtonError(it)

            }

        }

            .catch { println("[Redux] Uncaught exception: $it while processing $action") }

    }

}
