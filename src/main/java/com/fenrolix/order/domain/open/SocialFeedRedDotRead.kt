/*
 * Posts a red dot request for the SOCIAL_FEED key through the processor's red dot repository.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.core.data.config.dto.RedDotRequestDTO

internal suspend fun socialFeedRedDotRead(
    processor: OrderActionProcessor
) {
    processor.redDotRepository.postRedDot(
        RedDotRequestDTO(
            "SOCIAL_FEED"
        )
    )
}
