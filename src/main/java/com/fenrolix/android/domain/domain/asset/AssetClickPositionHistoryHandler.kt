/*
 * Runs the position history click flow for one action, passing errors first to its handler and
 * printing whatever that handler rethrows.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class AssetClickPositionHistoryHandler(
    private val processor: AssetActionProcessor,
) {
    suspend operator fun invoke(
        action: Action,
    ): Flow<Action> {
        // The cast throws outside the flow, before either catch exists; the cast value only
        // appears in the printed message.
        val action = (action as AssetClickPositionHistoryAction)
        return flow {
            assetClickPositionHistoryFlow(processor = this@AssetClickPositionHistoryHandler.processor)
        }
            .catch { handleAssetClickPositionHistoryError(it) }
            .catch {
                // eagerly print possible uncaught error.
                println("[Redux] Uncaught exception: ${it} while processing ${action}")
            }
    }
}
