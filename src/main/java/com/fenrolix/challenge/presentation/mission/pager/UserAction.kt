/*
 * Defines the missions pager's actions, backed by the app store, an analytics helper and the
 * current missions value, and hands each page its own season-level actions.
 */
package com.fenrolix.challenge.presentation.mission.pager

import com.fenrolix.android.entities.challenge.MissionsVO
import com.fenrolix.challenge.presentation.mission.season.UserAction as SeasonUserAction
import com.fenrolix.challenge.presentation.mission.season.missionItemUserAction
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper

/* components of missions */
interface UserAction: StoreProvider<AppState> {
    val analyticsHelper: AnalyticsHelper
    val vo: MissionsVO
    /**
     * Returns null for an out-of-range index, so the pager skips that page.
     */
    fun itemUserAction(index: Int): SeasonUserAction? {
        val item = vo.missions.getOrNull(index) ?: return null
        return missionItemUserAction(vo = item, analyticsHelper = analyticsHelper)
    }
}
