/*
 * Keeps a settings screen's leverage display choice in sync with the app store and writes the
 * user's confirmed choice back to it. At creation, init starts a collector over the AuthState
 * values in the store, and each distinct value goes to render. render copies the stored display
 * leverage type into voFlow, and roFlow maps that into the screen model. Picking a type only logs
 * an analytics event, while confirming dispatches the update and a success snackbar, then
 * navigates up.
 */
package com.fenrolix.android.prex.presentations.ui.my.displayLeverageSettings

import androidx.lifecycle.viewModelScope
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.UpdateDeviceSpecificUserDataAction
import com.fenrolix.android.domain.domain.auth.UserInfoAccessibleState
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.entities.my.displayLeverageSetting.DisplayLeverageSettingVO
import com.fenrolix.android.entities.my.displayLeverageSetting.DisplayLeverageType
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.util.PrexLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class DisplayLeverageSettingsViewModel @Inject constructor(
    private val analyticsHelper: AnalyticsHelper,
    store: Store<out AppState>,
) : BaseViewModel(store) {

    /**
     * Holds the latest settings value and starts from DisplayLeverageSettingVO.empty until render
     * handles a UserInfoAccessibleState.
     */
    private val voFlow = MutableStateFlow(DisplayLeverageSettingVO.empty)

    /**
     * Starts lazily on the first collector, and its initial value is read from voFlow at
     * construction so the screen has a type before the mapping runs.
     */
    val roFlow: StateFlow<DisplayLeverageSettingsRO> = voFlow.map {
        DisplayLeverageSettingsRO(
            type = it.type
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = DisplayLeverageSettingsRO(
            type = voFlow.value.type
        ),
    )


    init {
        // Collect AuthState changes from the store once per view model and render them
        val collectorKey = name + "AuthState"
        // Only launches when collectors has no job under this key, so the same AuthState stream is
        // not rendered twice for one name.
        if (!collectors.containsKey(collectorKey)) {
            val job = scope.launch {
                this@DisplayLeverageSettingsViewModel.store.stateEmitter
                    .flatMapMerge { appState ->
                        appState.states.filterIsInstance<AuthState>().asFlow()
                    }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:" + Thread.currentThread().name + " render " + state)
                        render(state)
                    }
            }
            collectors[collectorKey] = job
        }

        // Dispatched after the collector is launched, with only the current userId and no display
        // type.
        dispatch(UpdateDeviceSpecificUserDataAction(store.state.user.userId))

    }


    override fun render(state: State): Boolean {
        when (state) {

            is UserInfoAccessibleState -> {
                voFlow.value = voFlow.value.copy(
                    type = when (state.deviceSpecificUserDataVO.displayLeverageType) {
                        // None is shown as Position: a stored None puts Position in voFlow, while
                        // Effective stays Effective.
                        DisplayLeverageType.Position, DisplayLeverageType.None -> {
                            DisplayLeverageType.Position
                        }

                        DisplayLeverageType.Effective -> {
                            DisplayLeverageType.Effective
                        }
                    }

                )
                // True means the state was applied here; any other State returns false and leaves
                // voFlow unchanged.
                return true
            }


            else -> {
                return false
            }
        }

    }

    fun onClickDisplayLeverageType(
        displayLeverageTypeState: DisplayLeverageType,
    ) {
        // Only records the tapped type, without changing voFlow or the store, so nothing is saved
        // until onClickConfirm.
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.DisplayedLeverageConfirmClick,
            params = mapOf(
                AnalyticsEventParam.DisplayedLeverageType to displayLeverageTypeState,
                AnalyticsEventParam.EventClassification to "setting_displayed_leverage_page",
            ),
        )
    }

    fun onClickConfirm(
        displayLeverageType: DisplayLeverageType,
    ) {
        // The userId is read from the store at click time, and the update is dispatched before the
        // snackbar and navigateUp.
        dispatch(
            UpdateDeviceSpecificUserDataAction(
                displayLeverageType = displayLeverageType,
                userId = store.state.user.userId
            )
        )

        dispatch(
            ShowBasicSnackBarAction(
                message = "Your leverage setting has been updated.",
                localStartIconType = LocalStartIconType.SUCCESS,
            )
        )
        navigateUp()

    }

}
