/*
 * Success auth action carrying the user's KYC status value.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO

data class UserKycStatusSuccessAction(
    val userKycStatusVO: UserKycStatusVO
): AuthAction()
