/*
 * Holds daily check-in settings as display strings. fromVO renders the duration as decimal text
 * and the last reward-hub click as a timestamp. empty gives both fields as blank strings.
 */
package com.fenrolix.android.prex.presentations.ui.component.config

import com.fenrolix.android.entities.developerMode.DailyCheckInConfigVO
import com.fenrolix.android.kotlinUtils.datetime.formatAsTimeStamp
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano

internal data class DailyCheckInConfigRO(
    val dailyCheckInDurationMinutes: String,
    val lastRewardHubClickedDate: String,
) {
    companion object {
        fun empty(): DailyCheckInConfigRO =
            DailyCheckInConfigRO(
                dailyCheckInDurationMinutes = "",
                lastRewardHubClickedDate = "",
            )

        fun fromVO(vo: DailyCheckInConfigVO): DailyCheckInConfigRO =
            DailyCheckInConfigRO(
                dailyCheckInDurationMinutes = vo.dailyCheckInDurationMinutes.toString(),
                lastRewardHubClickedDate = vo.lastRewardHubClickedDate.toInstantFromNano().formatAsTimeStamp(),
            )
    }
}
