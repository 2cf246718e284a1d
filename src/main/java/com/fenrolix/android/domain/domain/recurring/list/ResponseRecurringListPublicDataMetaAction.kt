/*
 * Result action whose currency, items and currency details replace the loaded state's fields and
 * turn loading off.
 */
package com.fenrolix.android.domain.domain.recurring.list

import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.recurring.list.RecurringItemVO

data class ResponseRecurringListPublicDataMetaAction(
	val currency: String,
	val items: List<RecurringItemVO>,
	val currencyVO: CurrencyVO,
) : RecurringListAction()
