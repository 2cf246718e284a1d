/*
 * Builds a PendingUserAction on top of an existing store provider.
 */
@file:JvmName("PendingUserActionKt")

package com.fenrolix.challenge.presentation.launchAirdrop.card.pending

import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.DeviceHelper

/**
 * Delegates store to the receiver, so dispatched actions reach its store; each call returns a new
 * object holding the given airdrop and helper.
 */
internal fun StoreProvider<AppState>.pendingUserAction(vo: LaunchAirdropsVO.LaunchAirdropVO, deviceHelper: DeviceHelper): PendingUserAction =
    object : PendingUserAction, StoreProvider<AppState> by this {
        override val vo: LaunchAirdropsVO.LaunchAirdropVO = vo
        override val deviceHelper: DeviceHelper = deviceHelper
    }
