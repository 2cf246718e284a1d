/*
 * Sealed root of the settings states, with a fixed name string in its companion.
 */
package com.fenrolix.android.domain.domain.notificationcenter.settings

import com.fenrolix.android.kotlinRedux.State

sealed class NotificationCenterSettingsState : State() {

  companion object {
    const val name: String = "NotificationCenterSettingsState"
  }
}
