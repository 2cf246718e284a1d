/*
 * Network action that bundles the user record with its block list, KYC status, tier and strip
 * banner. No field has a default, so the sender must already have all five values before it can
 * build the action.
 */
package com.fenrolix.android.domain.domain.network

import com.fenrolix.android.entities.auth.UserBlockVO
import com.fenrolix.android.entities.auth.UserTierVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.main.UserStripBannerVO

data class ConnectWebSocketWithLoginAction(
    val user: UserVO,
    val userBlockInfo: List<UserBlockVO>,
    val userKycStatus: UserKycStatusVO,
    val userTier: UserTierVO,
    val stripBanner: UserStripBannerVO,
): NetworkAction()
