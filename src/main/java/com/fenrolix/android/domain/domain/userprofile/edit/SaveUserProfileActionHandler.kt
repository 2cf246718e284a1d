package com.fenrolix.android.domain.domain.userprofile.edit

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal class SaveUserProfileActionHandler(private val processor: EditUserProfileActionProcessor) {

    fun handle(action: Action): Flow<Action> {
        // Errors that catchHttpError lets through are printed and reported as a failed save, so
        // the saving state ends as it does for an HTTP error.
        return processor.catchHttpError(
            saveUserProfileFlow(processor, action as SaveUserProfileAction),
            errorHandler = processor.saveUserProfileErrorHandler()
        ).catch { error ->
            println("[Redux] Uncaught exception: $error while processing $action")
            emit(FailedToSaveUserProfileAction)
        }
    }
}
