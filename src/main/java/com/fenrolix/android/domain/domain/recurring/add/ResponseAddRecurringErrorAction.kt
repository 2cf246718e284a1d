/*
 * Action of the add-recurring group carrying a single AddRecurringErrorType value.
 */
package com.fenrolix.android.domain.domain.recurring.add

import com.fenrolix.android.entities.recurring.add.AddRecurringErrorType

data class ResponseAddRecurringErrorAction(
    val errorType: AddRecurringErrorType,
) : AddRecurringAction()
