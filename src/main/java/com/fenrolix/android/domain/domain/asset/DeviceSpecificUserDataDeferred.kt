/*
 * Fetches device-specific user data for the acting user's id, without catching failures.
 */
package com.fenrolix.android.domain.domain.asset

internal suspend fun AssetActionProcessor.deviceSpecificUserDataDeferred(action: RequestAssetInfoAction) = userRepository.getDeviceSpecificUserData(action.user.userId)
