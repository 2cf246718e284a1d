/*
 * Single shared stateless instance that stands for the edit-user-profile saving state.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

object SavingState : EditUserProfileState()
