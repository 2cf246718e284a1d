/*
 * Maps each edit-profile action to a new state built only from that action's data, so the previous
 * state is never read except when an action is not recognised and is returned unchanged.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class EditUserProfileReducer : Reducer<EditUserProfileState> {

    override fun reduce(
        state: EditUserProfileState, action: Action
    ): EditUserProfileState {
        // Actions from outside this hierarchy pass through untouched, so the reducer can receive a
        // store's other actions.
        if (action !is EditUserProfileAction) return state
        return when (action) {
            is RequestMyProfileInfoSuccessAction -> EditUserProfileInitState(action.userProfileVO)

            is NicknameVerificationResultAction -> {
                NicknameVerificationResultState(
                    action.candidateNickname,
                    action.nicknameValidationStatus
                )
            }

            is RequestSocialLinkVerificationAction -> {
                // Only the type and candidate link of the social input data are kept here, while
                // the verification result keeps the whole input data.
                SocialLinkUpdatedState(action.socialInputData.type, action.socialInputData.candidateLink)
            }

            is SocialLinkVerificationResultAction -> {
                SocialLinkVerificationResultState(action.socialInputData)
            }

            is SaveUserProfileAction -> {
                // The saving and failed-save states take no arguments, so they carry no data.
                SavingState
            }

            is SaveUserProfileSuccessAction -> {
                SaveUserProfileSuccessState(action.userProfile)
            }

            is FailedToSaveUserProfileAction -> {
                FailedToSaveUserProfileState
            }

            is NickNameChangedAction -> {
                NicknameChangedState(action.nickname)
            }

            is NickNameChangeFailedAction -> {
                // The validation status and the time when the nickname may next be changed are
                // both passed on for display.
                NicknameChangeFailedState(
                    action.nicknameValidationStatus,
                    action.nicknameUpdateAvailableAt
                )
            }
            else -> state
        }
    }
}
