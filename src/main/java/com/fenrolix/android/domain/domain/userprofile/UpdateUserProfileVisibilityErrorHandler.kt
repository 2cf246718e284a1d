/*
 * Handles an HTTP failure of a visibility update by showing a one-button dialog whose text is
 * looked up from the response's raw code, then logging the exception message.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.error.getHttpErrorMsg
import com.fenrolix.core.Logger

internal fun updateUserProfileVisibilityError(processor: UserProfileActionProcessor, e: HttpResponseException) {
    val errorMsg = getHttpErrorMsg(e.rawCode)
    processor.dispatcher.dispatch(
        ShowOneBtnSimpleDialogAction("Error", errorMsg, "Dismiss")
    )
    Logger.d("Failed to update user profile visibility : ${e.message}")
}
