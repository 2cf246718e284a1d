/*
 * Bundles the clicked banner with the user's KYC status, block list, id, authentication state and
 * sign-up facts into one AssetAction.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.asset.AssetBannerVO
import com.fenrolix.android.entities.auth.UserBlockVO
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import kotlinx.datetime.Instant

/**
 * firstDepositAt is the only nullable field, and every other field must be given.
 */
data class AssetClickBannerAction(
    val assetBanner: AssetBannerVO,
    val userKycStatus: UserKycStatusVO,
    val userBlockInfo: List<UserBlockVO>,
    val userId: Long,
    val isAuthenticated: Boolean,
    val isReferralSignUp: Boolean,
    val firstDepositAt: Instant?,
) : AssetAction()
