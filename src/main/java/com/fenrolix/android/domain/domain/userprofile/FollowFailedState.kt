/*
 * Immutable UserProfileState value that holds one profile id and compares by value.
 */
package com.fenrolix.android.domain.domain.userprofile

data class FollowFailedState(val profileId: String) : UserProfileState()
