/*
 * Turns a UserProfileSettingsVO into the screen's render object, holding the loading flag and two
 * visibility settings, with showPlaceHolder following that flag.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.setting

import com.fenrolix.android.entities.profile.UserProfileSettingsVO
import com.fenrolix.android.entities.profile.UserProfileVO.Visibility
import com.fenrolix.core.base.BasePlaceHolderRO

data class UserProfileSettingsRO(
    val isLoading: Boolean,
    val performanceVisibility: Visibility,
    val tradeHistoryVisibility: Visibility,
) : BasePlaceHolderRO {
    override val showPlaceHolder: Boolean
        get() = isLoading

    companion object Factory : BasePlaceHolderRO.Factory<UserProfileSettingsVO, UserProfileSettingsRO>() {
        override fun UserProfileSettingsVO.isNeedToShowPlaceHolder(): Boolean {
            return isLoading
        }

        /**
         * Placeholder used while loading: isLoading true and both visibilities PRIVATE.
         */
        val empty: UserProfileSettingsRO = UserProfileSettingsRO(
            isLoading = true,
            performanceVisibility = Visibility.PRIVATE,
            tradeHistoryVisibility = Visibility.PRIVATE
        )

        override fun UserProfileSettingsVO.placeholderRO(): UserProfileSettingsRO {
            return empty
        }

        /**
         * Takes isLoading from the VO itself and both visibilities from its settings, so a VO with
         * isLoading false gives showPlaceHolder false.
         */
        override fun UserProfileSettingsVO.createRO(): UserProfileSettingsRO {
            return UserProfileSettingsRO(
                isLoading = this.isLoading,
                performanceVisibility = settings.performanceVisibility,
                tradeHistoryVisibility = settings.tradeHistoryVisibility
            )
        }

    }
}
