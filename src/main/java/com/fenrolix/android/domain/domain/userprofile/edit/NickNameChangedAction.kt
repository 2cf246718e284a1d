/*
 * Action carrying the nickname produced by a successful change, compared by value.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

data class NickNameChangedAction(
    val nickname: String,
) : EditUserProfileAction()
