/*
 * Turns a ClickCloseResultShareOrDoneAction into a flow in which clickCloseResultShareOrDone emits
 * into the flow's own collector, HTTP errors go to clickCloseResultShareOrDoneFailure, and
 * anything still thrown is printed.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * CloseActionProcessor 의 ClickCloseResultShareOrDoneAction 을 위한 transform 정의
 */
internal class ShareOrDoneActionTransform(private val processor: CloseActionProcessor) {
    operator fun invoke(action: Action): Flow<Action> {
        // The cast runs eagerly, so a different action type throws before any flow is built.
        val shareOrDoneAction = action as ClickCloseResultShareOrDoneAction
        // catchHttpError 는 processor(HttpErrorHandler) 범위에서만 호출 가능
        return with(processor) {
            flow<Action> {
                processor.apply {
                    clickCloseResultShareOrDone(this@flow, shareOrDoneAction)
                }
            }
                .catchHttpError { error ->
                    processor.clickCloseResultShareOrDoneFailure(this, error)
                }
        }
            .catch { e ->
                println("[Redux] Uncaught exception: $e while processing $action")
            }
    }
}
