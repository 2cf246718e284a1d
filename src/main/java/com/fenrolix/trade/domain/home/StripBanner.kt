/*
 * Chooses the strip banner for the trade home's private metadata, fetching the air-drop banner
 * only for a user whose first deposit was recent.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.auth.firstDepositInLast
import com.fenrolix.android.entities.main.UserStripBannerVO
import com.fenrolix.core.repository.UserRepository
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal suspend fun stripBanner(
    action: RequestTradeHomePrivateMetadataAction,
    userRepository: UserRepository,
): UserStripBannerVO {
    // The window is one day, built from DurationUnit.DAYS.
    return if (action.user.firstDepositInLast(1.toDuration(DurationUnit.DAYS))) {
        try {
            userRepository.getUserStripBanner(UserStripBannerVO.Type.PositionAirDrop)
        } catch (t: Throwable) {
            // Any fetch failure yields the empty banner instead of propagating.
            UserStripBannerVO.empty
        }
    } else {
        UserStripBannerVO.empty
    }
}
