/*
 * Action that resets the profit boost buy flow to its initial state.
 */
package com.fenrolix.android.domain.domain.profitBoostBuy

data object ProfitBoostBuyInitAction : ProfitBoostBuyAction()
