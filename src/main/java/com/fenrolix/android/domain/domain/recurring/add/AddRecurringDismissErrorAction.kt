/*
 * Clears the error on a loaded add-recurring state, and is otherwise ignored.
 */
package com.fenrolix.android.domain.domain.recurring.add

data object AddRecurringDismissErrorAction: AddRecurringAction()
