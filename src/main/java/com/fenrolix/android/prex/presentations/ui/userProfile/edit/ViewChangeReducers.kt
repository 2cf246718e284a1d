/*
 * Turns edit-profile state events into new EditUserProfileVO values, with one reducer per event
 * class. Each reducer builds its result with copy() and leaves the VO it was given unchanged.
 * Every reducer takes the event as Any and casts it to the class it is registered under, so
 * passing it any other type throws ClassCastException. A caller finds the reducer through
 * changeReducers by the event's KClass and applies it to the current VO. The init reducer builds
 * the per-type social input list that the two social-link reducers later update in place by type.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.edit

import com.fenrolix.android.domain.domain.userprofile.UserProfileVisibilitySettingsUpdatedState
import com.fenrolix.android.domain.domain.userprofile.edit.EditUserProfileInitState
import com.fenrolix.android.domain.domain.userprofile.edit.FailedToSaveUserProfileState
import com.fenrolix.android.domain.domain.userprofile.edit.NicknameChangeFailedState
import com.fenrolix.android.domain.domain.userprofile.edit.NicknameVerificationResultState
import com.fenrolix.android.domain.domain.userprofile.edit.SavingState
import com.fenrolix.android.domain.domain.userprofile.edit.SocialLinkUpdatedState
import com.fenrolix.android.domain.domain.userprofile.edit.SocialLinkVerificationResultState
import com.fenrolix.android.entities.profile.EditUserProfileVO
import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.android.entities.profile.UsernameValidationStatus
import com.fenrolix.android.prex.presentations.ui.userProfile.edit.EditUserProfileRO.Factory.toDescriptionText
import kotlin.reflect.KClass

object ViewChangeReducers {
    /**
     * Merges the update field by field: a null setting keeps the current value. For example, if
     * performanceVisibility is null and tradeHistoryVisibility is set, the old performance
     * visibility is kept and only trade history changes. The merged object is written to both
     * settings and mySettings.
     */
    private val reduceUserProfileVisibilityUpdatedState: suspend (action: Any, vo: EditUserProfileVO) -> EditUserProfileVO =
        { action, vo ->
            action as UserProfileVisibilitySettingsUpdatedState

            val updatedPerformanceType =
                action.visibilitySettings.performanceVisibility ?: vo.userProfileVO.settings.performanceVisibility
            val updatedPerformanceHistoryType =
                action.visibilitySettings.tradeHistoryVisibility ?: vo.userProfileVO.settings.tradeHistoryVisibility
            val updatedSettings = UserProfileVO.Settings(
                performanceVisibility = updatedPerformanceType,
                tradeHistoryVisibility = updatedPerformanceHistoryType,
            )

            vo.copy(
                userProfileVO = vo.userProfileVO.copy(
                    settings = updatedSettings,
                    mySettings = updatedSettings
                )
            )
        }

    /**
     * Builds one SocialInputData for each SocialType except UNKNOWN, in enum order. A type with no
     * link, or a null social list, gets "" for both links. If a type appears more than once, only
     * its first entry counts. The validation status resets to None, but the description text is
     * taken from Available.
     */
    private val reduceEditUserProfileInitState: suspend (action: Any, vo: EditUserProfileVO) -> EditUserProfileVO =
        { action, vo ->
            action as EditUserProfileInitState

            val allSocials = UserProfileVO.SocialType.entries.filter { it != UserProfileVO.SocialType.UNKNOWN }
            val allSocialLinks = allSocials.map { type ->
                val profileUrl = action.userProfileVO.social?.firstOrNull { it.socialType == type }?.profileUrl ?: ""
                // originalLink and candidateLink come from the same lookup, so the two are equal
                // right after init.
                EditUserProfileVO.SocialInputData(
                    type = type,
                    originalLink = action.userProfileVO.social?.firstOrNull { it.socialType == type }?.profileUrl ?: "",
                    candidateLink = profileUrl
                )
            }

            vo.copy(
                isLoading = action.userProfileVO.isLoading,
                originalUsername = action.userProfileVO.nickname,
                usernameValidationStatus = UsernameValidationStatus.None,
                usernameDescription = UsernameValidationStatus.Available.toDescriptionText(),
                socialInputDataList = allSocialLinks,
                userProfileVO = action.userProfileVO
            )
        }

    /**
     * Stores the checked nickname together with its status and the description derived from that
     * status.
     */
    private val reduceNicknameVerificationResultState: suspend (action: Any, vo: EditUserProfileVO) -> EditUserProfileVO =
        { action, vo ->
            action as NicknameVerificationResultState

            vo.copy(
                candidateUsername = action.candidateNickname,
                usernameValidationStatus = action.nicknameValidationStatus,
                usernameDescription = action.nicknameValidationStatus.toDescriptionText()
            )
        }

    /**
     * Changes only candidateLink on the entry whose type matches, so originalLink is kept. If no
     * entry has that type, for example before init has filled the list, the list is left
     * unchanged.
     */
    private val reduceSocialLinkUpdatedState: suspend (action: Any, vo: EditUserProfileVO) -> EditUserProfileVO =
        { action, vo ->
            action as SocialLinkUpdatedState
            val updatedSocialInputDataList = vo.socialInputDataList.toMutableList()
            val index = updatedSocialInputDataList.indexOfFirst { it.type == action.socialLinkType }

            if (index != -1) {
                updatedSocialInputDataList[index] =
                    updatedSocialInputDataList[index].copy(candidateLink = action.candidateSocialLink)
            }

            vo.copy(
                socialInputDataList = updatedSocialInputDataList
            )
        }

    /**
     * Unlike the social-link update reducer above, this one swaps in the whole entry from the
     * event, originalLink included. It still matches by type and does nothing when no entry
     * matches.
     */
    private val reduceSocialLinkVerificationResultState: suspend (action: Any, vo: EditUserProfileVO) -> EditUserProfileVO =
        { action, vo ->
            action as SocialLinkVerificationResultState
            val updatedSocialInputDataList = vo.socialInputDataList.toMutableList()
            val index = updatedSocialInputDataList.indexOfFirst { it.type == action.socialInputData.type }

            if (index != -1) {
                updatedSocialInputDataList[index] = action.socialInputData
            }

            vo.copy(
                socialInputDataList = updatedSocialInputDataList
            )
        }

    /**
     * Passes nicknameUpdateAvailableAt into the description text and leaves candidateUsername as
     * it was.
     */
    private val reduceNicknameChangeFailedState: suspend (action: Any, vo: EditUserProfileVO) -> EditUserProfileVO =
        { action, vo ->
            action as NicknameChangeFailedState

            vo.copy(
                usernameValidationStatus = action.nicknameValidationStatus,
                usernameDescription = action.nicknameValidationStatus.toDescriptionText(
                    action.nicknameUpdateAvailableAt
                )
            )
        }

    /**
     * Ignores the event and only raises isSaving.
     */
    private val reduceSaveUserProfileAction: suspend (action: Any, vo: EditUserProfileVO) -> EditUserProfileVO =
        { _, vo ->
            vo.copy(
                isSaving = true
            )
        }

    /**
     * Ignores the event and only clears isSaving, undoing the SavingState reducer.
     */
    private val reduceFailedToSaveUserProfileAction: suspend (action: Any, vo: EditUserProfileVO) -> EditUserProfileVO =
        { _, vo ->
            vo.copy(
                isSaving = false
            )
        }

    /**
     * Lookup uses the exact KClass, so an instance of a subclass does not find its parent's
     * reducer. Event classes not listed here have no entry.
     */
    val changeReducers: Map<KClass<*>, suspend (Any, EditUserProfileVO) -> EditUserProfileVO> = mapOf(
        EditUserProfileInitState::class to reduceEditUserProfileInitState,
        UserProfileVisibilitySettingsUpdatedState::class to reduceUserProfileVisibilityUpdatedState,
        NicknameVerificationResultState::class to reduceNicknameVerificationResultState,
        NicknameChangeFailedState::class to reduceNicknameChangeFailedState,
        SavingState::class to reduceSaveUserProfileAction,
        FailedToSaveUserProfileState::class to reduceFailedToSaveUserProfileAction,
        SocialLinkUpdatedState::class to reduceSocialLinkUpdatedState,
        SocialLinkVerificationResultState::class to reduceSocialLinkVerificationResultState
    )
}
