/*
 * Action marking a fetch for a currency, which turns on the loading flag.
 */
package com.fenrolix.android.domain.domain.recurring.list

data class RequestRecurringListPublicMetaDataAction(
	val currency: String,
) : RecurringListAction()
