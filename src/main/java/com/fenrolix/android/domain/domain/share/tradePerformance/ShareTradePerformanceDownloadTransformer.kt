/*
 * Turns a download click into a cold flow that saves the image and then reports success or failure
 * as an action. Nothing is saved until the returned flow is collected.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ShareTradePerformanceDownloadTransformer(
    private val processor: ShareTradePerformanceActionProcessor
) {
    fun transform(
        action: Action
    ): Flow<Action> {
        // Precondition: action must be a ShareTradePerformanceClickDownloadAction, or this cast
        // throws ClassCastException before any flow is built.
        val clickAction = action as ShareTradePerformanceClickDownloadAction
        return flow<Action> {
            processor.saveImage(clickAction.bitmap, clickAction.fileName)
            emit(ShareTradePerformanceImageSaveSuccessAction)
        }.catch {
            emit(ShareTradePerformanceImageSaveErrorAction)
        }.catch {
            emit(ShareTradePerformanceErrorAction())
        }
    }
}
