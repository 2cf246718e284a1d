/*
 * Defines the abstract application state that subclasses fill in with sub-states, flags, user
 * values and a regulation type. findState fetches a sub-state by its class. printDiff reads only
 * the states lists, pairing two instances' entries by position.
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

abstract class AppState : State() {
    abstract val states: List<State>
    abstract val isOAuthValidating: Boolean
    abstract val isWebSocketConnected: Boolean
    abstract val isWebSocketDisconnected: Boolean
    abstract val isMaintenanceCheckingOrProgress: Boolean
    abstract val isMaintenanceFinished: Boolean
    abstract val isLoggedIn: Boolean
    abstract val isLoginProcess: Boolean
    abstract val isLogout: Boolean
    abstract val isLogoutAndReasonUpdated: Boolean
    abstract val isAuthenticated: Boolean
    abstract val user: UserVO
    abstract val userTier: UserTierVO
    abstract val deviceSpecificUserDataVO: DeviceSpecificUserDataVO
    abstract val userKycStatus: UserKycStatusVO
    abstract val userBlockInfo: List<UserBlockVO>
    abstract val userPoint: UserPointVO
    abstract val regulationType: RegulationType
    abstract fun <T : State> findState(clazz: KClass<T>): T

    /**
     * Returns an empty string when no paired entries differ or when either states list is empty.
     */
    fun printDiff(other: AppState): String {
        val sb = StringBuffer()
        // zip pairs entries by index and stops at the shorter list, so extra trailing sub-states
        // are never compared; inequality uses each state's equals.
        this.states
            .zip(other.states)
            .filter { state ->
                state.first != state.second
            }.forEach { (oldState, newState) ->
                val oldStateString = oldState.javaClass.simpleName
                val newStateString = newState.javaClass.simpleName
                // Only simple class names are printed, so two unequal AuthState values print as
                // AuthState -> AuthState, and entries are appended with no separator.
                sb.append("$oldStateString -> $newStateString")
            }

        return sb.toString()
    }
}
