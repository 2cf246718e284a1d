/*
 * Singleton, dataless ProfitBoostBuyState marking a failed activation request.
 */
package com.fenrolix.android.domain.domain.profitBoostBuy

data object RequestProfitBoostActivateFailState: ProfitBoostBuyState()
