/*
 * Sealed root of the notification center states, with a fixed name string in its companion.
 */
package com.fenrolix.android.domain.domain.notificationcenter

import com.fenrolix.android.kotlinRedux.State

sealed class NotificationCenterState : State() {

	companion object {
		const val name: String = "NotificationCenterState"
	}

}
