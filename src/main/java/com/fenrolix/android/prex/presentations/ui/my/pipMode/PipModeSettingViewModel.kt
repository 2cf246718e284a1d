/*
 * Backs the picture-in-picture setting screen. It collects AuthState values from the store and
 * copies the device-specific pip flag from UserInfoAccessibleState into voFlow, which is exposed
 * to the UI as ro. Toggling dispatches an update action and sends an analytics event; voFlow
 * changes only when the store later emits a different AuthState.
 */
package com.fenrolix.android.prex.presentations.ui.my.pipMode

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.turnOnAndOffAction
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.UpdateDeviceSpecificUserDataAction
import com.fenrolix.android.domain.domain.auth.UserInfoAccessibleState
import com.fenrolix.android.entities.my.pipMode.PipModeSettingVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.util.PrexLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class PipModeSettingViewModel @Inject constructor(
    store: Store<out AppState>,
    private val analyticsHelper: AnalyticsHelper
) : BaseViewModel(store) {
    private val voFlow = MutableStateFlow(PipModeSettingVO.empty)
    /**
     * Keeps upstream collection alive for 5000 ms after the last subscriber leaves. Emits
     * PipModeSettingRO.empty until the first mapped value arrives.
     */
    val ro: StateFlow<PipModeSettingRO> = voFlow.map {
        it.ro()
    }.stateIn(scope, SharingStarted.WhileSubscribed(5000), PipModeSettingRO.empty)

    init {
        // Register a single AuthState collector per view model name
        val key = name + "AuthState"
        // Launches nothing when collectors already holds a job under this key, so repeated init
        // with the same name does not stack collectors.
        if (!collectors.containsKey(key)) {
            collectors[key] = scope.launch {
                // Flattens each AppState emission into its AuthState entries and drops consecutive
                // equal states, so render runs only on a change.
                store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<AuthState>().asFlow() }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state)
                    }
            }
        }
    }

    fun onClickPipModeEnableStatusChange(isChecked: Boolean) {
        // Reads userId from the store's current state at click time.
        dispatch(
            UpdateDeviceSpecificUserDataAction(
                userId = store.state.user.userId,
                enablePipMode = isChecked
            )
        )
        analyticsHelper.sendEvent(AnalyticsEvent.PiPModeToggleClick, mapOf(
            AnalyticsEventParam.EventLocation to "settings",
            AnalyticsEventParam.Action to isChecked.turnOnAndOffAction()
        ))
    }
    /**
     * Returns false for any non-AuthState; the AuthState overload always returns true.
     */
    override fun render(state: State): Boolean {
        return if(state is AuthState) render(state)
        else false
    }
    private fun render(state: AuthState): Boolean {
        when(state) {
            is UserInfoAccessibleState -> {
                voFlow.update {
                    // Positional copy: the first field is set to false and the second takes the
                    // pip flag. Other AuthState variants leave voFlow unchanged.
                    it.copy(
                        false,
                        state.deviceSpecificUserDataVO.enablePipMode
                    )
                }
            }
            else -> {}
        }
        return true
    }
}
