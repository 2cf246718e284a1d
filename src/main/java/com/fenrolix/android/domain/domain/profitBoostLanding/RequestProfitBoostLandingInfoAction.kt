/*
 * Carries no data; the landing reducer leaves state unchanged on it.
 */
package com.fenrolix.android.domain.domain.profitBoostLanding

data object RequestProfitBoostLandingInfoAction : ProfitBoostLandingAction()
