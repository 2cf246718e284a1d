/*
 * Action of the add-recurring group that carries only a currency string.
 */
package com.fenrolix.android.domain.domain.recurring.add

data class RequestAddRecurringPublicMetaDataAction(
    val currency: String,
) : AddRecurringAction()
