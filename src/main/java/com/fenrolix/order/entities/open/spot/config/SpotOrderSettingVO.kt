/*
 * Pairs a user's KYC status with their block list; empty uses an empty status and no blocks.
 */
package com.fenrolix.order.entities.open.spot.config

import com.fenrolix.android.entities.auth.UserBlockVO
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO

data class SpotOrderSettingVO(
    val userKycStatusVO: UserKycStatusVO,
    val userBlockList: List<UserBlockVO>,
) {
    companion object {
        val empty = SpotOrderSettingVO(UserKycStatusVO.empty(), emptyList())
    }
}
