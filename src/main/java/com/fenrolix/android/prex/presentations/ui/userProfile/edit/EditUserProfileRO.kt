/*
 * Holds the display state of the profile editing screen and builds it from an EditUserProfileVO.
 * The companion Factory keeps one fixed empty state, which serves as the placeholder while the VO
 * reports loading. Otherwise createRO maps the VO field by field, derives visibility flags from
 * the profile's privacy settings and strips each social link's type prefix. toDescriptionText
 * turns a username validation status into the hint or error text for the username field.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.edit

import com.fenrolix.android.entities.profile.EditUserProfileVO
import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.android.entities.profile.UsernameUnavailableCauseType
import com.fenrolix.android.entities.profile.UsernameValidationStatus
import com.fenrolix.core.base.BasePlaceHolderRO

data class EditUserProfileRO(
    val isLoading: Boolean,
    val isSaving: Boolean,
    val originalUsername: String,
    val candidateUsername: String,
    val usernameValidationStatus: UsernameValidationStatus,
    val usernameDescription: String,
    val showProfile: Boolean,
    val showSwitchToPublicNow: Boolean,
    val socialInputDataList: List<EditUserProfileVO.SocialInputData>,
    val userProfileVO: UserProfileVO,
    val enableSaveButton: Boolean,
    val hasUsernameChanged: Boolean,
    val hasSocialLinkChanged: Boolean,
    val showConfirmPublicBottomSheet: Boolean,
) : BasePlaceHolderRO {

    /**
     * Follows the nested profile's loading flag, not this object's own isLoading, so the two
     * values can differ.
     */
    override val showPlaceHolder: Boolean
        get() = userProfileVO.isLoading

    companion object Factory :
        BasePlaceHolderRO.Factory<EditUserProfileVO, EditUserProfileRO>() {

        /**
         * The initial state is loading, with every flag off except showProfile and one blank
         * social entry per social type.
         */
        val empty: EditUserProfileRO

        init {
            // UNKNOWN is filtered out, so the empty list holds one entry for each of the other
            // social types only.
            val socialList = UserProfileVO.SocialType
                .entries
                .filter { it != UserProfileVO.SocialType.UNKNOWN }
            empty = EditUserProfileRO(
                isLoading = true,
                isSaving = false,
                originalUsername = "",
                candidateUsername = "",
                usernameValidationStatus = UsernameValidationStatus.None,
                usernameDescription = "",
                showProfile = true,
                showSwitchToPublicNow = false,
                socialInputDataList = socialList.map {
                    EditUserProfileVO.SocialInputData(
                        type = it,
                        originalLink = "",
                        candidateLink = ""
                    )
                },
                userProfileVO = UserProfileVO.empty,
                enableSaveButton = false,
                hasUsernameChanged = false,
                hasSocialLinkChanged = false,
                showConfirmPublicBottomSheet = false,
            )
        }

        /**
         * The VO's own loading flag alone decides whether a placeholder is wanted.
         */
        override fun EditUserProfileVO.isNeedToShowPlaceHolder(): Boolean {
            return isLoading
        }

        /**
         * showProfile is already true in empty, so this copy equals the shared empty state.
         */
        override fun EditUserProfileVO.placeholderRO(): EditUserProfileRO {
            return empty.copy(showProfile = true)
        }

        override fun EditUserProfileVO.createRO(): EditUserProfileRO {
            // The profile counts as fully public only when both performance and trade history
            // visibility are PUBLIC; any other combination gives false.
            val isAllPublic = (userProfileVO.settings.performanceVisibility == UserProfileVO.Visibility.PUBLIC &&
                    userProfileVO.settings.tradeHistoryVisibility == UserProfileVO.Visibility.PUBLIC)
            return EditUserProfileRO(
                isLoading = isLoading,
                isSaving = isSaving,
                originalUsername = originalUsername,
                candidateUsername = candidateUsername,
                usernameValidationStatus = usernameValidationStatus,
                usernameDescription = usernameDescription,
                showProfile = isAllPublic,
                showSwitchToPublicNow = isAllPublic.not() && socialInputDataList.any { it.originalLink.isNotEmpty() },
                socialInputDataList = socialInputDataList.map { vo ->
                    vo.copy(
                        originalLink = vo.originalLink.removePrefix(vo.type.prefix),
                        candidateLink = vo.originalLink.removePrefix(vo.type.prefix)
                    )
                },
                userProfileVO = userProfileVO,
                enableSaveButton = hasChangedInput
                        && hasInvalidInput.not(),
                hasUsernameChanged = hasUsernameChanged,
                hasSocialLinkChanged = hasSocialLinkChanged,
                showConfirmPublicBottomSheet = isAllPublic,
            )
        }

        fun UsernameValidationStatus.toDescriptionText(nextUpdateAt: String? = null): String {
            return when (this) {
                // None and Available share the guidance text, so a valid name shows the rules
                // rather than a success message.
                UsernameValidationStatus.None, UsernameValidationStatus.Available -> "Min 3 characters, max 17 characters.\nUsername changes are limited to once every 30 days."
                is UsernameValidationStatus.Unavailable -> {
                    when (errorType) {
                        UsernameUnavailableCauseType.LESS_THAN_MINIMUM_CHARACTERS -> "Minimum 3 letters are required"
                        UsernameUnavailableCauseType.MORE_THAN_MAXIMUM_CHARACTERS -> "Exceeded 17 character limit"
                        // INVALID_NICKNAME and UNKNOWN both map to the same generic error.
                        UsernameUnavailableCauseType.INVALID_NICKNAME -> "Unknown Error"
                        UsernameUnavailableCauseType.CONTAINS_SPECIAL_SYMBOL -> "Only letters, numbers and special characters(\u201c-\u201d,\u201d_\u201d,\u201d.\u201d) allowed"
                        UsernameUnavailableCauseType.DUPLICATED_NICKNAME -> "Username already taken, enter a different username"
                        // nextUpdateAt defaults to null, and the template writes a null as the
                        // text null, so callers should pass the date for this cause.
                        UsernameUnavailableCauseType.UPDATE_BLOCK_BY_30_DAY_LIMIT -> "Username changes are limited to once every 30 days. Next update: $nextUpdateAt"
                        UsernameUnavailableCauseType.UNKNOWN -> "Unknown Error"
                    }
                }
            }
        }
    }
}
