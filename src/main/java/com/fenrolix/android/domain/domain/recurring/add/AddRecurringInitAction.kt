/*
 * Starts a fresh loaded state that holds only this currency string.
 */
package com.fenrolix.android.domain.domain.recurring.add

data class AddRecurringInitAction(val currency: String): AddRecurringAction()
