/*
 * Follower list loading; isInitialLoading is true when the request had no after cursor.
 */
package com.fenrolix.android.domain.domain.userprofile

data class WaitingFollowerListState(
    val profileId: String,
    val isInitialLoading: Boolean
): UserProfileState()
