/*
 * Sealed State root, so its subclasses must sit in this package and module.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.State

sealed class AllSelectionsState : State() {
	companion object {
		const val name = "AllSelectionsState"
	}
}
