/*
 * Result OrderAction that pairs the user's KYC status with a list of block records, which may be
 * empty.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.auth.UserBlockVO
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO

data class RequestUserVerificationStatusSuccessAction(
    val userKycStatus: UserKycStatusVO,
    val userBlockInfos: List<UserBlockVO>,
) : OrderAction()
