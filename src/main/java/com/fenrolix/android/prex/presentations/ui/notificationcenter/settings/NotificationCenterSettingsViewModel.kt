/*
 * Turns notification center settings states from the store into screen data, and turns screen
 * events into store actions. Each user event on userAction dispatches one action. The init block
 * subscribes to the store's state emissions, keeps only settings states and passes them to render.
 * Render updates a private view object flow, and the public flow maps that view object into the
 * render object the screen reads.
 */
package com.fenrolix.android.prex.presentations.ui.notificationcenter.settings

import com.fenrolix.android.domain.domain.notificationcenter.settings.NotificationCenterSettingsClickAllowAppNotificationAction
import com.fenrolix.android.domain.domain.notificationcenter.settings.NotificationCenterSettingsClickGroupSwitchAction
import com.fenrolix.android.domain.domain.notificationcenter.settings.NotificationCenterSettingsInitRefreshingState
import com.fenrolix.android.domain.domain.notificationcenter.settings.NotificationCenterSettingsInitState
import com.fenrolix.android.domain.domain.notificationcenter.settings.NotificationCenterSettingsLoadedState
import com.fenrolix.android.domain.domain.notificationcenter.settings.NotificationCenterSettingsRefreshAction
import com.fenrolix.android.domain.domain.notificationcenter.settings.NotificationCenterSettingsState
import com.fenrolix.android.entities.notificationcenter.settings.NotificationCenterSettingsVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.core.domain.AppState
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
class NotificationCenterSettingsViewModel @Inject constructor(
    store: Store<out AppState>,
) : BaseViewModel(store = store) {

    /**
     * Holds the current screen data. Only render writes it, and each write copies the previous
     * value, so fields that a state does not carry are kept.
     */
    private val _notificationCenterSettingsVO = MutableStateFlow(NotificationCenterSettingsVO.empty())

    /**
     * Because sharing is lazy, mapping starts with the first subscriber and then runs for the life
     * of the scope. The initial value is built from the empty view object, so a collector gets a
     * value at once.
     */
    val notificationCenterSettingsRO: StateFlow<NotificationCenterSettingsRO> = _notificationCenterSettingsVO
        .map(NotificationCenterSettingsRO::fromVO)
        .stateIn(
            scope,
            SharingStarted.Lazily,
            NotificationCenterSettingsRO.fromVO(_notificationCenterSettingsVO.value),
        )

    /**
     * Resuming the page and pulling to refresh both dispatch the same refresh action.
     */
    val userAction: NotificationCenterSettingsUserAction = object : NotificationCenterSettingsUserAction {
        override fun onPageResumed() {
            dispatch(NotificationCenterSettingsRefreshAction)
        }

        override fun onClickAllowAppNotification() {
            dispatch(NotificationCenterSettingsClickAllowAppNotificationAction)
        }

        override fun pullToRefresh() {
            dispatch(NotificationCenterSettingsRefreshAction)
        }

        override fun onClickNotificationGroupSwitch(
            isChecked: Boolean,
            groupKey: String
        ) {
            // The screen's isChecked and groupKey are passed as the action's isOn and groupCode.
            dispatch(NotificationCenterSettingsClickGroupSwitchAction(isOn = isChecked, groupCode = groupKey))
        }
    }

    init {
        // Start collecting this screen's states from the store only once per view model name
        val collectorKey = name + "NotificationCenterSettingsState"
        // The key joins this view model's name with the state type. If a job is already stored
        // under that key, no second collector is launched, so each state is rendered at most once
        // per key.
        if (!collectors.containsKey(collectorKey)) {
            collectors[collectorKey] = scope.launch {
                // flatMapMerge emits every settings state in each app state's list.
                // distinctUntilChanged drops a state equal to the previous one, so two identical
                // loaded states in a row render once.
                store.stateEmitter
                    .flatMapMerge { appState ->
                        appState.states.filterIsInstance<NotificationCenterSettingsState>().asFlow()
                    }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state)
                    }
            }
        }
    }

    /**
     * Returns false for any state that is not a settings state, and the typed overload's result
     * otherwise.
     */
    override fun render(state: State): Boolean {
        if (state is NotificationCenterSettingsState) {
            return render(state = state)
        }

        return false
    }

    private fun render(state: NotificationCenterSettingsState): Boolean {
        when (state) {
            is NotificationCenterSettingsInitState -> {
                // The init state only clears the refreshing flag and keeps any loaded data.
                _notificationCenterSettingsVO.value = _notificationCenterSettingsVO.value.copy(isRefreshing = false)
            }
            is NotificationCenterSettingsInitRefreshingState -> {
                _notificationCenterSettingsVO.value = _notificationCenterSettingsVO.value.copy(isRefreshing = true)
            }
            is NotificationCenterSettingsLoadedState -> {
                // A loaded state replaces the allowed flag, the group list and the refreshing flag
                // together.
                _notificationCenterSettingsVO.value = _notificationCenterSettingsVO.value.copy(
                    isAppNotificationAllowed = state.isAppNotificationAllowed,
                    notificationGroupList = state.notificationGroupList,
                    isRefreshing = state.isRefreshing,
                )
            }
        }

        // Every settings subtype reaching this point counts as handled.
        return true
    }
}
