/*
 * Action dispatched to signal that activating a profit boost failed.
 */
package com.fenrolix.android.domain.domain.profitBoostBuy

data object ProfitBoostActivateFailAction : ProfitBoostBuyAction()
