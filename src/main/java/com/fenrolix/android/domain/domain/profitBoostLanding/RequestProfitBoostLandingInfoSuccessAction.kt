/*
 * Carries a fetched duration and instrument list, which the reducer copies into a loaded state.
 */
package com.fenrolix.android.domain.domain.profitBoostLanding

import com.fenrolix.android.entities.instrument.InstrumentVO
import kotlin.time.Duration

data class RequestProfitBoostLandingInfoSuccessAction(
  val duration: Duration,
  val availableSymbols: List<InstrumentVO>
): ProfitBoostLandingAction()
