/*
 * Marks the economic events red dot as read by posting a request through the processor's
 * repository; the collector is never used, so no action is emitted.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.data.config.dto.RedDotRequestDTO

import kotlinx.coroutines.flow.FlowCollector

internal class EventRedDotReadEffect(
  private val processor: OrderActionProcessor,
) {
  suspend operator fun FlowCollector<Action>.invoke() {
    processor.redDotRepository.postRedDot(
      RedDotRequestDTO(redDotFeatureType = "ECONOMIC_EVENTS")
    )
  }
}
