/*
 * Holds one user's account record as an immutable value covering identity, login, two-factor,
 * verification and contact state; nullable types mark fields that may be absent.
 */
package com.fenrolix.android.entities

/**
 * Equality, hashCode and copy cover every constructor property; timestamps and statuses stay plain
 * strings, leaving parsing to callers.
 */
public data class UserDto(
    val createdAt: String,
    val lastLoginAt: String?,
    val lastLoginDevice: UserLastLoginDeviceDto?,
    val name: String?,
    val nickname: String?,
    val email: String,
    val userId: Long,
    val accountId: String?,
    val profileId: String,
    val tfaEnabled: Boolean,
    val tfaEnabledAt: String?,
    val tfaRegisterCount: Long,
    val tfaDisabledByAdminAt: String?,
    val firstDepositAt: String?,
    val emailVerified: Boolean,
    val photoIdVerificationStatus: String,
    val kycLevel: String?,
    val kycActivatedAt: String?,
    val phoneCountryCode: String?,
    val phoneNumber: String?,
    val poaVerificationStatus: String,
    val lang: String,
    val hasPassword: Boolean,
    val unreadNotificationCount: Int?,
    val webauthnCredentials: List<String>?,
    val lastAppLoginAt: String?,
    val isReferralSignUp: Boolean?,
    val nextNpsTimestamp: String?,
    val passwordChangeRequiredAt: String?,
    val isInternal: Boolean?,
    val ADHOC_abTestData: UserABTestDataDto?
)
