/*
 * Declares one suspend call that fetches the daily reward data.
 */
package com.fenrolix.android.domain.data.repositories

import com.fenrolix.android.entities.dailyReward.DailyRewardVO

interface EventRepository {
    suspend fun getDailyReward(): DailyRewardVO
}
