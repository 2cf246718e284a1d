/*
 * Builds a callback that launches a new coroutine on the default dispatcher and re-dispatches the
 * given request after a delay.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.core.common.PrexDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun ChallengeActionProcessor.buildDelayedRetryAction(
    action: RequestChallengeTabInfoAction
): () -> Unit = {
    CoroutineScope(PrexDispatchers.default).launch {
        dispatchActionAfterDelay(action)
    }
}
