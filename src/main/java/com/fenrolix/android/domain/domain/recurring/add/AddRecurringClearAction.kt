/*
 * Sends the add-recurring state back to its init state.
 */
package com.fenrolix.android.domain.domain.recurring.add

data object AddRecurringClearAction: AddRecurringAction()
