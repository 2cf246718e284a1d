/*
 * Holds the fetched recurring items for one currency. It is the only state that request and
 * response actions change.
 */
package com.fenrolix.android.domain.domain.recurring.list

import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.recurring.list.RecurringItemVO

data class RecurringListLoadedState(
	val currency: String,
	val items: List<RecurringItemVO> = emptyList(),
	val currencyVO: CurrencyVO = CurrencyVO.empty(),
	val isLoading: Boolean = true,
) : RecurringListState()
