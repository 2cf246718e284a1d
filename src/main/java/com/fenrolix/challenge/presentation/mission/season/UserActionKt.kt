/*
 * Builds a UserAction that hands store access to the receiver through delegation and holds the
 * given season data and analytics helper, so the interface's default click handling can run.
 */
@file:JvmName("UserActionKt")

package com.fenrolix.challenge.presentation.mission.season

import com.fenrolix.android.entities.challenge.MissionsSeasonVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper

internal fun StoreProvider<AppState>.missionItemUserAction(
  vo: MissionsSeasonVO,
  analyticsHelper: AnalyticsHelper,
): UserAction {
  return object : UserAction, StoreProvider<AppState> by this {
    override val vo: MissionsSeasonVO = vo
    override val analyticsHelper: AnalyticsHelper = analyticsHelper
  }
}
