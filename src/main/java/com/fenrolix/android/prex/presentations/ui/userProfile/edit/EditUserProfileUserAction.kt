/*
 * Declares the callbacks through which the profile editing screen reports user input: bottom-sheet
 * views, switch-to-public and make-public clicks, saving, and username and social link edits.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.edit

import com.fenrolix.android.entities.profile.EditUserProfileVO

interface EditUserProfileUserAction {
    fun onViewSwitchPublicBottomSheetView()
    fun onClickSwitchToPublic()
    fun onClickMakePublicProfile()
    fun onClickSave(makePublic: Boolean, updateUserProfile: Boolean)
    fun onChangeUsername(username: String, message: String)
    fun onChangeSocialLink(inputData: EditUserProfileVO.SocialInputData, link: String)
}
