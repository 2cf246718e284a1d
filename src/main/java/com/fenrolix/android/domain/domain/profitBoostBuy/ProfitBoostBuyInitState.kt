/*
 * Starting state of the profit boost buy flow, carrying no data.
 */
package com.fenrolix.android.domain.domain.profitBoostBuy

data object ProfitBoostBuyInitState : ProfitBoostBuyState()
