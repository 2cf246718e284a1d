/*
 * Action whose currency starts a fresh loaded state with loading already off.
 */
package com.fenrolix.android.domain.domain.recurring.list

data class RecurringListInitAction(
	val currency: String
) : RecurringListAction()
