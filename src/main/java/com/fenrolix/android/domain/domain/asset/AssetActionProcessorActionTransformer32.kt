/*
 * Turns an action stream into the actions AssetActionProcessor produces for each
 * CheckRecurringBuyNudgeAction, dropping other actions; flatMapMerge runs one inner flow per kept
 * action concurrently, so outputs of different actions may interleave.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge

public class AssetActionProcessorActionTransformer32: Function1<Flow<Action>, Flow<Action>> {
    override fun invoke(p1: Flow<Action>): Flow<Action> {
        return CheckRecurringBuyNudgeFilterFlow(p1).flatMapMerge { action ->
            action as CheckRecurringBuyNudgeAction
            // The trailing catch only logs and completes this inner flow, so one failing action
            // does not cancel the merged stream.
            catchAndHandleThrowable(
                upstream = kotlinx.coroutines.flow.flow {
                    AssetActionProcessor.checkRecurringBuyNudgeActionFlow(action).flow.collect {
                        this.emit(it)
                    }
                },
                onThrowable = AssetActionProcessor.checkRecurringBuyNudgeActionHandler()
            ).catch { e -> println("[Redux] Uncaught exception: ${e} while processing ${action}") }
        }
    }
}
