/*
 * Fetches the user's strip banner of the PositionAirDrop type from the user repository; any
 * failure is logged at debug level and yields the empty banner instead.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.main.UserStripBannerVO
import com.fenrolix.core.Logger

internal suspend fun fetchUserStripBanner(
    processor: AuthActionProcessor
): UserStripBannerVO {
    return runCatching {
        processor.userRepository.getUserStripBanner(type = UserStripBannerVO.Type.PositionAirDrop)
    }.onFailure {
        Logger.d("Failed to get user strip banner. $it")
    }.getOrDefault(UserStripBannerVO.empty)
}
