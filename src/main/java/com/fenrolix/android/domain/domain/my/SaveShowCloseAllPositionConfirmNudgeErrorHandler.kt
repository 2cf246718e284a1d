/*
 * Prints the exception and the action it came from. Because it emits nothing, the recovered flow
 * simply completes.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

class SaveShowCloseAllPositionConfirmNudgeErrorHandler(
    private val action: Action,
) {
    suspend fun FlowCollector<Action>.handle(throwable: Throwable){
        println("[Redux] Uncaught exception: $throwable while processing $action")
    }
}
