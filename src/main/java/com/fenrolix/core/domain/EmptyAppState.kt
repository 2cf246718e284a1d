/*
 * Provides a single placeholder AppState whose flags are all false, whose user values come from
 * each type's empty form, and which has no sub-states. It pairs with EmptyAppReducer, which never
 * changes it.
 */
package com.fenrolix.core.domain

import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO
import com.fenrolix.android.entities.auth.UserBlockVO
import com.fenrolix.android.entities.auth.UserPointVO
import com.fenrolix.android.entities.auth.UserTierVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.i18n.RegulationType
import com.fenrolix.android.kotlinRedux.State
import kotlin.reflect.KClass

data object EmptyAppState : AppState() {
    /**
     * With no sub-states, printDiff involving this object always returns an empty string, because
     * zip yields no pairs.
     */
    override val states: List<State> = listOf()
    override val isOAuthValidating: Boolean = false
    override val isWebSocketConnected: Boolean = false
    override val isWebSocketDisconnected: Boolean = false
    override val isMaintenanceCheckingOrProgress: Boolean = false
    override val isMaintenanceFinished: Boolean = false
    override val isLoggedIn: Boolean = false
    override val isLoginProcess: Boolean = false
    override val isLogout: Boolean = false
    override val isLogoutAndReasonUpdated: Boolean = false
    override val isAuthenticated: Boolean = false
    /**
     * Initialized once, when the object is first accessed, and then reused on every later read.
     */
    override val user: UserVO = UserVO.emptyUser()
    override val userTier: UserTierVO = UserTierVO.empty
    override val deviceSpecificUserDataVO: DeviceSpecificUserDataVO = DeviceSpecificUserDataVO.empty
    override val userKycStatus: UserKycStatusVO = UserKycStatusVO.empty()
    override val userBlockInfo: List<UserBlockVO> = listOf()
    override val userPoint: UserPointVO = UserPointVO.empty
    override val regulationType: RegulationType = RegulationType.NO_REGULATION

    /**
     * Always throws IllegalStateException with the message EmptyAppState, so callers must not look
     * up sub-states on this placeholder.
     */
    override fun <T : State> findState(clazz: KClass<T>): T {
        error("EmptyAppState")
    }
}
