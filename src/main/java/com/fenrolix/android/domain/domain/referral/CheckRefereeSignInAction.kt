/*
 * Referral action whose only payload is a UserVO, compared by value as a data class.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.entities.auth.UserVO

data class CheckRefereeSignInAction(
    val user: UserVO,
): ReferralAction()
