/*
 * Singleton, dataless ProfitBoostBuyState marking a successful activation request.
 */
package com.fenrolix.android.domain.domain.profitBoostBuy

data object RequestProfitBoostActivateSuccessState: ProfitBoostBuyState()
