/*
 * Turns a menu-click action into a cold flow of follow-up actions built by clickMenuCollector,
 * sending HTTP errors to clickMenuFailureHandler and printing whatever throwable still escapes.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ClickMenuActionLambda(private val processor: MyPageActionProcessor) {
    operator fun invoke(action: Action): Flow<Action> {
        // An action of any other type throws ClassCastException here, before any flow exists.
        val clickMenuAction = action as MyPageClickMenuAction
        // catchHttpError is a member extension of HttpErrorHandler, implemented by the processor
        return with(processor) {
            flow<Action> { clickMenuCollector(processor, clickMenuAction) }
                .catchHttpError { clickMenuFailureHandler(it) }
                .catch { println("[Redux] Uncaught exception: $it while processing $action") }
        }
    }
}
