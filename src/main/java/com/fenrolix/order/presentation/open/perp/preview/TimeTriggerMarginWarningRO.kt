/*
 * Carries only the flag for showing the margin warning; empty hides it.
 */
package com.fenrolix.order.presentation.open.perp.preview

data class TimeTriggerMarginWarningRO(
	val visible: Boolean
) {
	companion object {
		val empty = TimeTriggerMarginWarningRO(visible = false)
	}
}
