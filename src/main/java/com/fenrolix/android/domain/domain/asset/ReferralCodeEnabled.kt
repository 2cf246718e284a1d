/*
 * Returns the referral-code flag read from the remote config repository.
 */
package com.fenrolix.android.domain.domain.asset

suspend fun AssetActionProcessor.referralCodeEnabled(): Boolean {
    return remoteConfigRepository.referralCodeEnable()
}
