/*
 * Holds only the isMyProfile flag as a UserProfileAction, so two instances with the same flag are
 * equal.
 */
package com.fenrolix.android.domain.domain.userprofile

data class ShowPlaceHolder(
    val isMyProfile: Boolean,
): UserProfileAction()
