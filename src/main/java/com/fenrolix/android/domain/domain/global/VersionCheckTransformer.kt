/*
 * Builds the flow for a version check: VersionCheckCollector emits the actions, failures go to
 * VersionCheckErrorHandler through catchAndHandleError, and whatever still escapes is logged.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class VersionCheckTransformer(
    private val processor: GlobalActionProcessor,
) {
    suspend operator fun invoke(action: Action): Flow<Action> {
        // Only version check actions reach this transformer
        action as VersionCheckAction
        return flow<Action> { VersionCheckCollector(processor).collect(this) }
            .catchAndHandleError<Throwable> { VersionCheckErrorHandler(processor).handle(this, it) }
            .catch { UncaughtActionLogger(action).invoke(this, it) }
    }
}
