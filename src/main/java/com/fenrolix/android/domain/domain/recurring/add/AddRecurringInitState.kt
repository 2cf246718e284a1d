/*
 * Empty add-recurring state, reached through the clear action.
 */
package com.fenrolix.android.domain.domain.recurring.add

data object AddRecurringInitState: AddRecurringState()
