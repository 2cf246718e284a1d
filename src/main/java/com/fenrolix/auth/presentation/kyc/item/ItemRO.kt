/*
 * Holds one KYC row's level, status, action flag, comment and deadline note, all built by items().
 */
package com.fenrolix.auth.presentation.kyc.item

import com.fenrolix.android.entities.auth.kyc.KYCLevel
import com.fenrolix.android.entities.auth.kyc.KYCLevelStatus

data class ItemRO(
    val level: KYCLevel,
    val status: KYCLevelStatus,
    val actionEnabled: Boolean,
    val comment: String,
    val gracePeriodNotification: String
)
