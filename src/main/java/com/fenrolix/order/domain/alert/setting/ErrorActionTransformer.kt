/*
 * Turns the action stream into error snackbars: ErrorActionFlow keeps only error actions, and
 * flatMapMerge runs ResponseErrorActionTransformer for each one and merges the resulting flows
 * concurrently.
 */
package com.fenrolix.order.domain.alert.setting

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.domain.message.MessageHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

class ErrorActionTransformer(private val messageHandler: MessageHandler) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(upstream: Flow<Action>): Flow<Action> = ErrorActionFlow(upstream)
        .flatMapMerge {
            ResponseErrorActionTransformer(messageHandler)(it)
        }
}
