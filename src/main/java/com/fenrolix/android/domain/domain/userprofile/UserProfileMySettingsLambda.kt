/*
 * Builds the result flow for a settings request: RequestMySettingsLoader emits into it,
 * catchHttpError with RequestMySettingsErrorHandler takes errors first, and the outer catch prints
 * any that escape.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class UserProfileMySettingsLambda(private val processor: UserProfileActionProcessor) {

    suspend operator fun invoke(action: Action): Flow<Action> {
        // Any other action type makes this cast throw before a flow is built.
        val request = action as RequestMySettingsAction
        return with(processor) { flow<Action> {
            RequestMySettingsLoader(processor, request)(this)
        }.catchHttpError { RequestMySettingsErrorHandler(processor)(this, it) } }
            .catch { e -> UserProfileMySettingsErrorHandler(action)(this, e) }
    }
}
