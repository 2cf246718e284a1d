/*
 * Action dispatched to signal that activating a profit boost succeeded.
 */
package com.fenrolix.android.domain.domain.profitBoostBuy

data object ProfitBoostActivateSuccessAction : ProfitBoostBuyAction()
