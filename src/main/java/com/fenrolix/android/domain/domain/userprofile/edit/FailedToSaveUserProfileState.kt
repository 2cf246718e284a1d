/*
 * Data-free singleton state that the reducer returns after a failed profile save.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

object FailedToSaveUserProfileState : EditUserProfileState()
