/*
 * Singleton action reporting a failed profile save; toString gives its fixed name.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

data object FailedToSaveUserProfileAction : EditUserProfileAction() {
    override fun toString(): String {
        return "FailedToSaveUserProfileAction"
    }
}
