/*
 * Sealed root of the initial and loaded recurring list states.
 */
package com.fenrolix.android.domain.domain.recurring.list

import com.fenrolix.android.kotlinRedux.State

sealed class RecurringListState : State() {
	companion object {
		internal const val name = "RecurringListState"
	}
}
