/*
 * Bundles everything a successful login yields into one AuthAction: the user, block list, KYC
 * status, tier, device-specific data, strip banner and VIP referrer, plus three Flows (alerts,
 * position inserts, notification updates) that a receiver can collect after login.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO
import com.fenrolix.android.entities.auth.UserBlockVO
import com.fenrolix.android.entities.auth.UserTierVO
import com.fenrolix.android.entities.auth.UserVIPReferrerVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.main.UserStripBannerVO
import com.fenrolix.android.entities.notificationcenter.NotificationUpdateVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.userAlerts.UserAlertsVO
import kotlinx.coroutines.flow.Flow

/**
 * isAutoLogin and isExtendSession default to false, so callers set them only for those cases;
 * data-class equality also compares the Flow references.
 */
data class LoginSuccessAction(
    val user: UserVO,
    val userBlockInfo: List<UserBlockVO>,
    val userKycStatus: UserKycStatusVO,
    val userTier: UserTierVO,
    val userAlertsFlow: Flow<UserAlertsVO>,
    val positionInsertFlow: Flow<PositionVO>,
    val notificationUpdateFlow: Flow<NotificationUpdateVO>,
    val deviceSpecificUserDataVO: DeviceSpecificUserDataVO,
    val stripBanner: UserStripBannerVO,
    val isAutoLogin: Boolean = false,
    val isExtendSession: Boolean = false,
    val userVIPReferrerVO: UserVIPReferrerVO,
): AuthAction()
