/*
 * Singleton, dataless ProfitBoostBuyState marking an activation request still running.
 */
package com.fenrolix.android.domain.domain.profitBoostBuy

data object RequestProfitBoostActivateInProgressState: ProfitBoostBuyState()
