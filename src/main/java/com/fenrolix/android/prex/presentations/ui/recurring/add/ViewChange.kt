/*
 * Defines the view change types that the reducers in ViewChangeReducers apply to the add-recurring
 * page state.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.add

import com.fenrolix.android.entities.recurring.RecurringPeriod

object ViewChange {
    data class InputAmount(val inputAmount: String)
    data class SelectPeriod(val period: RecurringPeriod)
    data class Period(val period: RecurringPeriod)
}
