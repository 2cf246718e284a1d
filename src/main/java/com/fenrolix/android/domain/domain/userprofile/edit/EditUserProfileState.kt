/*
 * Sealed root of the edit-profile states; subclasses must share its package and module.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

import com.fenrolix.android.kotlinRedux.State

sealed class EditUserProfileState : State() {
    companion object {
        const val name = "NicknameState"
    }
}
