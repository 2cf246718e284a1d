/*
 * Turns an AssetClickWeeklyLeaderboardAction into a cold flow filled by the processor's
 * weekly-leaderboard step. HTTP errors go to handleAssetClickWeeklyLeaderboardError, and anything
 * else is printed and ends the flow.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class AssetClickWeeklyLeaderboardHandler(
    private val processor: AssetActionProcessor,
) {
    suspend operator fun invoke(
        action: Action,
    ): Flow<Action> {
        // The cast runs when invoke is called, outside the flow, so a wrong action type throws
        // from invoke instead of reaching catch.
        val action = (action as AssetClickWeeklyLeaderboardAction)
        return with(processor) {
            flow<Action> {
                // Passes the flow's own collector, so whatever this step emits becomes the
                // handler's output.
                emitAssetClickWeeklyLeaderboard(this)
            }
                .catchHttpError { handleAssetClickWeeklyLeaderboardError(this, it) }
        }
            .catch {
                // eagerly print possible uncaught error.
                println("[Redux] Uncaught exception: ${it} while processing ${action}")
            }
    }
}
