/*
 * Posts a red-dot request named after the item's red-dot category, but only when that item allows
 * click events to be sent; nothing is emitted either way.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.data.config.dto.RedDotRequestDTO
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.clickAttachedRedDotItem(
    processor: GlobalActionProcessor,
    action: ClickAttachedRedDotItemAction
) {
    if (action.redDotVO.canShootingClickEvent) {
        processor.redDotRepository.postRedDot(
            RedDotRequestDTO(
                redDotFeatureType = action.redDotVO.redDotCategoryVO.name
            )
        )
    }
}
