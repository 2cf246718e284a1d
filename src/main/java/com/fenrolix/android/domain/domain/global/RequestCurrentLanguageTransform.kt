package com.fenrolix.android.domain.domain.global

import kotlinx.coroutines.flow.flow
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class RequestCurrentLanguageTransform(
    private val processor: GlobalActionProcessor
) {
    operator fun invoke(action: Action): Flow<Action> {
        // Fails on an action of any other type, even though the value is not used.
        action as RequestCurrentLanguageAction
        // catch handles only upstream failures: it logs them and completes the flow, while
        // exceptions thrown by collectors still propagate.
        return flow<Action> { emitCurrentLanguage(
            processor = processor,
        ) }.catch { cause -> println("[Redux] Uncaught exception: $cause while processing $action") }
    }
}
