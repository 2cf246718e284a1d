/*
 * Holds the user-related settings an order screen reads together: auto stop-loss config, KYC
 * status, block list, and a flag for warning on one-way orders while profit is boosted.
 */
package com.fenrolix.order.entities.open.perp.config

import com.fenrolix.android.entities.auth.UserBlockVO
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO

data class PerpetualOrderSettingVO(
    val autoStopLossConfigVO: AutoStopLossConfigVO,
    val userKycStatusVO: UserKycStatusVO,
    val userBlockList: List<UserBlockVO>,
    val showWarningAlertWhenTryOrderInOneWayModeDuringProfitBoosted: Boolean,
) {
    companion object {
        /**
         * Defaults are all empty, but the warning flag starts true.
         */
        val empty = PerpetualOrderSettingVO(
            autoStopLossConfigVO = AutoStopLossConfigVO.empty,
            userKycStatusVO = UserKycStatusVO.empty(),
            userBlockList = listOf(),
            showWarningAlertWhenTryOrderInOneWayModeDuringProfitBoosted = true
        )
    }
}
