/*
 * Pairs each launch pool staking error key, exposed as the PrexErrorType error, with a readable
 * English message.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.entities.common.error.PrexErrorType

/**
 * error overrides the interface property, while errorMsg belongs to this enum alone.
 */
enum class AddStakeErrorType(override val error: String, val errorMsg: String): PrexErrorType {
    UNUSABLE("api.launchpool.unusable", "The launchpool is not available."),
    INELIGIBLE("api.launchpool.ineligible", "Multi-account or internal users cannot participate in airdrops."),
    STAKING_NOT_AVAILABLE("api.launchpool.staking.notAvailable", "This user cannot stake to the launchpool"),
    STAKING_TOO_SMALL_AMOUNT("api.launchpool.staking.tooSmallAmount", "Staking amount is too small"),
    STAKING_TOO_BIG_AMOUNT("api.launchpool.staking.tooBigAmount", "Staking amount is too big"),
    STAKING_NOT_ENOUGH_BALANCE("api.launchpool.staking.notEnoughBalance", "Please add enough funds to complete this order."),
    /**
     * Both KYC entries share one message, so errorMsg alone cannot tell them apart; compare error
     * or the constant instead.
     */
    KYC_INSUFFICIENT_KYC_LEVEL("api.kyc.insufficientKYCLevel", "Please complete KYC verification to participate in this event."),
    KYC_CLIENT_STATUS_NOT_ACTIVE("api.kyc.clientStatusNotActive", "Please complete KYC verification to participate in this event."),
    /**
     * This key lacks the launchpool prefix that the entries above it carry.
     */
    TOO_MANY_REQUESTS("api.tooManyRequests", "An unexpected error has occurred.\nPlease try again."),
}
