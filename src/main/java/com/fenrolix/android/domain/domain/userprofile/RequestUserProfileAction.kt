/*
 * Action requesting a profile, flagging whether it is one's own, plus a position status.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.entities.profile.PositionStatus

data class RequestUserProfileAction(
    val profileId: String,
    val isMyProfile: Boolean,
    val positionStatus: PositionStatus,
) : UserProfileAction()
