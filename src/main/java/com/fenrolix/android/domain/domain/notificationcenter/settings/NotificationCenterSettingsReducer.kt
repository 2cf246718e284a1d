/*
 * Computes the next settings state from the old state and an action without side effects. A
 * refresh success builds a new loaded state. Fetch start and finish either toggle isRefreshing on
 * a loaded state or switch between the two init singletons. A switch change edits matching groups.
 * Every other action, whether or not it is a settings action, returns the state untouched.
 */
package com.fenrolix.android.domain.domain.notificationcenter.settings

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class NotificationCenterSettingsReducer : Reducer<NotificationCenterSettingsState> {
  override fun reduce(
    state: NotificationCenterSettingsState,
    action: Action,
  ): NotificationCenterSettingsState {
    return when {
      action is NotificationCenterSettingsAction -> {
        when (action) {
          is NotificationCenterSettingsRefreshSuccessAction -> {
            // Replaces whatever state came before, including an init refreshing state, and always
            // clears the refreshing flag.
            NotificationCenterSettingsLoadedState(
              isAppNotificationAllowed = action.isAppNotificationAllowed,
              notificationGroupList = action.notificationGroupList,
              isRefreshing = false,
            )
          }

          is NotificationCenterSettingsFetchStartedAction -> {
            when (state) {
              is NotificationCenterSettingsLoadedState -> state.copy(isRefreshing = true)
              else -> NotificationCenterSettingsInitRefreshingState
            }
          }

          is NotificationCenterSettingsFetchFinishedAction -> {
            when (state) {
              is NotificationCenterSettingsLoadedState -> state.copy(isRefreshing = false)
              else -> NotificationCenterSettingsInitState
            }
          }

          is NotificationCenterSettingsGroupSwitchChangedAction -> {
            // Before anything has loaded there are no groups to edit, so non-loaded states pass
            // through.
            when (state) {
              is NotificationCenterSettingsLoadedState -> state.copy(
                notificationGroupList = state.notificationGroupList.map {
                  // For example, isOn true on the group whose code matches gives isSuppressed
                  // false. Groups with other codes keep the same element.
                  if (it.code == action.groupCode) it.copy(isSuppressed = !(action.isOn)) else it
                },
                isRefreshing = false,
              )
              else -> state
            }
          }
          else -> state
        }
      }

      else -> state
    }
  }
}
