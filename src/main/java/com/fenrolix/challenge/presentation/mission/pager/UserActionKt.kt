/*
 * Creates a missions UserAction that sends store access to the receiver.
 */
@file:JvmName("UserActionKt")

package com.fenrolix.challenge.presentation.mission.pager

import com.fenrolix.android.entities.challenge.MissionsVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper

fun StoreProvider<AppState>.missionsUserAction(
    analytics: AnalyticsHelper,
    voProvider: () -> MissionsVO,
): UserAction = object : UserAction, StoreProvider<AppState> by this {
    override val analyticsHelper: AnalyticsHelper = analytics
    override val vo: MissionsVO
        get() = voProvider()
}
