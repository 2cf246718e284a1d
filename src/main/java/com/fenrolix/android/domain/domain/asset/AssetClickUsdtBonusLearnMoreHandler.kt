/*
 * Turns an AssetClickUsdtBonusLearnMoreAction into a cold flow built from the processor's
 * funding-fee learn-more step. HTTP errors go to ignoreFundingFeeLearnMoreError, and anything else
 * is printed and ends the flow.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class AssetClickUsdtBonusLearnMoreHandler(
    private val processor: AssetActionProcessor,
) {
    suspend operator fun invoke(
        action: Action,
    ): Flow<Action> {
        // The cast runs when invoke is called, outside the flow, so a wrong action type throws
        // from invoke instead of reaching catch.
        val action = (action as AssetClickUsdtBonusLearnMoreAction)
        return with(processor) {
            flow<Action> {
                emitFundingFeeLearnMoreUrl(processor = processor)
            }
                .catchHttpError { ignoreFundingFeeLearnMoreError(it) }
        }
            .catch {
                // eagerly print possible uncaught error.
                println("[Redux] Uncaught exception: ${it} while processing ${action}")
            }
    }
}
