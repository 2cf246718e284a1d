/*
 * Serializable per-level KYC progress states; only RESUBMIT has a shortcut check.
 */
package com.fenrolix.android.entities.auth.kyc

import kotlinx.serialization.Serializable

@Serializable
enum class KYCLevelStatus {
    NOT_STARTED, IN_PROGRESS, IN_REVIEW, RESUBMIT, COMPLETED, REJECTED, NONE;

    val isResubmit: Boolean
        get() = this == RESUBMIT
}
