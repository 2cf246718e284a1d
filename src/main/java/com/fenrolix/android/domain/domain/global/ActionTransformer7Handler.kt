package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Action transformer handler for funding fee information.
 *
 * Handles OpenFundingFeeInformationAction. Exceptions thrown by the
 * resulting flow are caught and logged together with the action.
 */
internal class ActionTransformer7Handler(
    private val processor: GlobalActionProcessor
) {
    suspend operator fun invoke(action: Action): Flow<Action> {
        // A wrong action type throws ClassCastException here, before the flow exists, so the catch
        // cannot log it.
        action as OpenFundingFeeInformationAction
        // Errors end the flow quietly, without being rethrown.
        return flow(openFundingFeeInformationBlock(processor)).catch { e -> println("[Redux] Uncaught exception: $e while processing $action")  }
    }
}
