/*
 * Declares the callbacks for picking a trigger date and changing its time.
 */
package com.fenrolix.order.presentation.open.perp.trigger.time

import kotlinx.datetime.LocalTime

interface TimeInputFieldUserAction {

    fun onDateSelected()

    fun onTimeChanged(time: LocalTime)
}
