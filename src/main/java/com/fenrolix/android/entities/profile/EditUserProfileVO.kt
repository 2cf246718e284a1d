/*
 * Holds the state of the edit-profile screen: the loaded username and social links next to the
 * user's candidate edits, each with a validation status. Derived properties compare the original
 * and candidate values and read those stored statuses to decide whether anything submittable
 * changed and whether any input is invalid. Each SocialInputData computes a fresh status through
 * validateLinkCandidate. That result only affects the flags once it is copied into
 * validationStatus.
 */
package com.fenrolix.android.entities.profile

import com.fenrolix.android.entities.profile.UserProfileVO.SocialType

data class EditUserProfileVO(
    val isLoading: Boolean,
    val isSaving: Boolean,
    val originalUsername: String,
    val candidateUsername: String,
    val usernameValidationStatus: UsernameValidationStatus,
    val usernameDescription: String,
    val socialInputDataList: List<SocialInputData>,
    val userProfileVO: UserProfileVO,
) {
    /**
     * A differing candidate counts only when its status is Available, so a new name that is
     * unchecked or rejected reports no change.
     */
    val hasUsernameChanged: Boolean
        get() = originalUsername != candidateUsername && usernameValidationStatus == UsernameValidationStatus.Available

    val hasSocialLinkChanged: Boolean
        get() = socialInputDataList.any { it.originalLink != it.candidateLink && it.validationStatus == SocialLinkValidationStatus.Available }

    val hasChangedInput: Boolean
        get() = hasUsernameChanged || hasSocialLinkChanged

    /**
     * This is true when the username status is anything other than None or Available, or when any
     * link fails isCandidateLinkValid. With no links and a None username it is false.
     */
    val hasInvalidInput: Boolean
        get() = (usernameValidationStatus == UsernameValidationStatus.None || usernameValidationStatus == UsernameValidationStatus.Available).not() ||
            socialInputDataList.any { it.isCandidateLinkValid().not() }

    companion object {
        /**
         * Placeholder that starts in the loading state, with blank usernames and no social links.
         */
        val empty = EditUserProfileVO(
            isLoading = true,
            isSaving = false,
            originalUsername = "",
            candidateUsername = "",
            usernameValidationStatus = UsernameValidationStatus.None,
            usernameDescription = "",
            socialInputDataList = emptyList(),
            userProfileVO = UserProfileVO.empty,
        )
    }

    data class SocialInputData(
        val type: SocialType,
        val originalLink: String,
        val candidateLink: String,
        val validationStatus: SocialLinkValidationStatus = SocialLinkValidationStatus.None,
    ) {
        /**
         * None counts as valid, so an unchanged link never makes hasInvalidInput true.
         */
        fun isCandidateLinkValid() = validationStatus == SocialLinkValidationStatus.Available || validationStatus == SocialLinkValidationStatus.None

        fun isReadyToSubmit(): Boolean = originalLink != candidateLink && validationStatus == SocialLinkValidationStatus.Available

        /**
         * Branches are checked in order. For example, an unchanged link gives None and an empty
         * candidate gives Available before any format check. An X candidate "my name" then gives
         * Unavailable(INVALID_FORMAT).
         */
        fun validateLinkCandidate(): SocialLinkValidationStatus = when {
            originalLink == candidateLink -> SocialLinkValidationStatus.None
            candidateLink.isEmpty() -> SocialLinkValidationStatus.Available
            this.type == SocialType.TELEGRAM && !candidateLink.isValidTelegramProfileUrl() -> SocialLinkValidationStatus.Unavailable(SocialLinkUnavailableCauseType.INVALID_FORMAT)
            this.type == SocialType.X && !candidateLink.isValidXProfileUrl() -> SocialLinkValidationStatus.Unavailable(SocialLinkUnavailableCauseType.INVALID_FORMAT)
            else -> SocialLinkValidationStatus.Available
        }
        private fun String.isValidTelegramProfileUrl(): Boolean {
            val regex = Regex("[a-zA-Z0-9_]+\$")
            return regex.matches(this)
        }

        private fun String.isValidXProfileUrl(): Boolean {
            val regex = Regex("[a-zA-Z0-9_]+\$")
            return regex.matches(this)
        }
    }
}
