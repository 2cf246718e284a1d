/*
 * Handles an HTTP failure while saving the user profile. It first emits
 * FailedToSaveUserProfileAction, then parses the error body into a UserProfileErrorType, trying
 * the V2 format and falling back to V1. Nickname-related errors become NickNameChangeFailedAction
 * emissions on the same collector. Any other or unparsed error is instead dispatched as a
 * one-button dialog through the processor's dispatcher.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.error.getHttpErrorMsg
import com.fenrolix.android.entities.profile.UsernameUnavailableCauseType
import com.fenrolix.android.entities.profile.UsernameValidationStatus
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.datetime.formatMMMdyyyyHHmmUTC
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

internal class SaveUserProfileErrorHandler(
    private val processor: EditUserProfileActionProcessor,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Action>,
        e: HttpResponseException
    ) {
        // Emitted before any parsing, so the save failure is always reported whatever the body
        // holds.
        collector.emit(FailedToSaveUserProfileAction)
        processor.apply {
            val errorBodyV2 = e.parseIntoErrorBodyV2()
            // V2 is used only when its error field is non-null; a V2 body that parses but has a
            // null error still falls back to V1.
            val error = if (errorBodyV2?.error != null) {
                findMatches(UserProfileErrorType.entries, errorBodyV2)
            } else {
                Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
                val errorV1 = e.parseIntoErrorBodyV1()?.error
                if (errorV1 != null) {
                    findMatches(UserProfileErrorType.entries, errorV1)
                } else {
                    Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
                    // When neither format parses, null falls through to the else branch and shows
                    // the generic dialog.
                    null
                }
            }

            when (error) {
                UserProfileErrorType.UPDATE_BLOCK_BY_30_DAY_LIMIT -> {
                    val rawDate = e.parseIntoJsonObject()
                        ?.getAsJsonObject("errorDetails")
                        ?.get("nicknameUpdateAvailableAt")
                        ?.asString
                    // If the date field is missing, this case emits nothing more, so only
                    // FailedToSaveUserProfileAction reaches the collector and no dialog appears.
                    rawDate?.let {
                        val formattedDate = it.toInstantFromNano().formatMMMdyyyyHHmmUTC()
                        val state = UsernameValidationStatus.Unavailable(UsernameUnavailableCauseType.UPDATE_BLOCK_BY_30_DAY_LIMIT)
                        collector.emit(NickNameChangeFailedAction(state, formattedDate))
                    }
                }

                UserProfileErrorType.INVALID_NICKNAME -> {
                    val state = UsernameValidationStatus.Unavailable(UsernameUnavailableCauseType.INVALID_NICKNAME)
                    collector.emit(NickNameChangeFailedAction(state))
                }

                UserProfileErrorType.DUPLICATED_NICKNAME -> {
                    val state = UsernameValidationStatus.Unavailable(UsernameUnavailableCauseType.DUPLICATED_NICKNAME)
                    collector.emit(NickNameChangeFailedAction(state))
                }

                else -> {
                    // The message is derived from e.rawCode, not from the parsed body.
                    val msg = getHttpErrorMsg(e.rawCode)
                    dispatcher.dispatch(
                        ShowOneBtnSimpleDialogAction(
                            title = "Error",
                            content = msg,
                            okBtnText = "Dismiss",
                        ),
                    )
                }
            }
        }
    }

}
