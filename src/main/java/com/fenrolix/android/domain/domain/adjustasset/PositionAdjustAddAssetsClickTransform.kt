/*
 * Builds a cold flow that emits whatever emitPositionAdjustAddAssetsClick produces for the action,
 * and the trailing catch prints any exception so the flow ends normally.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class PositionAdjustAddAssetsClickTransform(private val processor: AdjustAssetActionProcessor) {
    operator fun invoke(rawAction: Action): Flow<Action> {
        // For any other action type this throws ClassCastException at once, before the flow
        // exists, so the catch below never sees it.
        val action = rawAction as PositionAdjustAddAssetsClickAction
        return flow<Action> {
            emitPositionAdjustAddAssetsClick(processor, action)
        }
            .catch { throwable -> PositionAdjustAddAssetsClickErrorHandler(rawAction)(throwable) }
    }
}
