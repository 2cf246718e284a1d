/*
 * Immutable UserProfileAction value that carries one profile id and compares by value.
 */
package com.fenrolix.android.domain.domain.userprofile

data class FollowFailedAction(val profileId: String) : UserProfileAction()
