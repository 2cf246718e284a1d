/*
 * Holds a user's KYC levels and per-level verification statuses, derives flags from them, and
 * merges new per-level results. Derived properties read the level fields and map a level to its
 * status through getKYCLevelStatus, where levels 0 and 1 carry no status of their own.
 * applySumsubResult returns a copy with at most one level's status advanced and leaves the
 * receiver unchanged.
 */
package com.fenrolix.android.entities.auth.kyc

data class UserKycStatusVO(
    val currentKYCLevel: KYCLevel,
    val desirableKYCLevel: KYCLevel,
    val level2Status: KYCLevelStatus,
    val level3Status: KYCLevelStatus,
    val level4Status: KYCLevelStatus,
    val level2Comment: String?,
    val level3Comment: String?,
    val level4Comment: String?,
    val comment: String?,
    val clientStatus: KYCClientStatus,
    val legacyKYCLevel: KYCLevel,
    val enableLevel2: Boolean,
    val enableLevel3: Boolean,
    val enableLevel4: Boolean,
    val gracePeriod: GracePeriod,
) {
    /**
     * Only the two levels are checked, so a value with statuses or comments set still counts as
     * empty if both levels are LEVEL_0.
     */
    val isEmpty: Boolean get() = currentKYCLevel == KYCLevel.LEVEL_0 && desirableKYCLevel == KYCLevel.LEVEL_0

    /**
     * Compares by enum declaration order, so equal levels count as satisfied.
     */
    val isDesirableKYCLevelSatisfied: Boolean
        get() = currentKYCLevel.ordinal >= desirableKYCLevel.ordinal

    val isBeforeKyc: Boolean
        get() = !clientStatus.isActive

    /**
     * True when an active client is below the desirable level, or when a pending client's status
     * at the desirable level asks for resubmission. A desirable LEVEL_0 or LEVEL_1 maps to NONE in
     * the second case.
     */
    val isKycResubmissionRequired: Boolean
        get() = (clientStatus.isActive && !isDesirableKYCLevelSatisfied) ||
            (clientStatus.isPending && desirableKYCLevelStatus.isResubmit)

    val isGracePeriod: Boolean get() = !gracePeriod.isEmpty()

    private val desirableKYCLevelStatus: KYCLevelStatus
        get() = getKYCLevelStatus(desirableKYCLevel)

    /**
     * Uses the same mapping, so a grace period at LEVEL_0 or LEVEL_1 gives NONE.
     */
    val graceKYCLevelStatus: KYCLevelStatus
        get() = getKYCLevelStatus(gracePeriod.level)

    private fun getKYCLevelStatus(level: KYCLevel): KYCLevelStatus {
        // There is no else branch, so adding a KYCLevel entry breaks compilation here until it is
        // mapped.
        return when(level) {
            KYCLevel.LEVEL_0-> KYCLevelStatus.NONE
            KYCLevel.LEVEL_1-> KYCLevelStatus.NONE
            KYCLevel.LEVEL_2-> level2Status
            KYCLevel.LEVEL_3-> level3Status
            KYCLevel.LEVEL_4-> level4Status
        }
    }

    companion object {
        /**
         * Both levels are LEVEL_0, so isEmpty is true for the result.
         */
        fun empty(): UserKycStatusVO {
            return UserKycStatusVO(
                currentKYCLevel = KYCLevel.LEVEL_0,
                desirableKYCLevel = KYCLevel.LEVEL_0,
                level2Status = KYCLevelStatus.NONE,
                level3Status = KYCLevelStatus.NONE,
                level4Status = KYCLevelStatus.NONE,
                level2Comment = null,
                level3Comment = null,
                level4Comment = null,
                comment = null,
                clientStatus = KYCClientStatus.NONE,
                legacyKYCLevel = KYCLevel.LEVEL_0,
                enableLevel2 = false,
                enableLevel3 = false,
                enableLevel4 = false,
                gracePeriod = GracePeriod.empty,
            )
        }
    }
}

// A level's status only moves forward: the later of the current and the new status (by ordinal) is kept,
// except that the last-declared (not-applicable) status ranks below every other status.
private fun KYCLevelStatus.progressRank(): Int =
    if (ordinal == KYCLevelStatus.values().lastIndex) -1 else ordinal

fun UserKycStatusVO.applySumsubResult(
    level: KYCLevel,
    status: KYCLevelStatus,
): UserKycStatusVO {
    // LEVEL_0 and LEVEL_1 have no status field, so results for them return the receiver itself.
    return when (level) {
        KYCLevel.LEVEL_2 -> {
            copy(
                level2Status = if (status.progressRank() <= level2Status.progressRank()) level2Status else status,
            )
        }
        KYCLevel.LEVEL_3 -> {
            copy(
                level3Status = if (status.progressRank() <= level3Status.progressRank()) level3Status else status,
            )
        }
        KYCLevel.LEVEL_4 -> {
            copy(
                level4Status = if (status.progressRank() <= level4Status.progressRank()) level4Status else status,
            )
        }
        else -> this
    }
}
