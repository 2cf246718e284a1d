/*
 * Fetches the flash airdrop event, turning any thrown failure or a null result into the empty
 * airdrop value.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.flashPositionAirdrop.FlashPositionAirdropVO

internal suspend fun OrderActionProcessor.loadFlashPositionAirdrop(): FlashPositionAirdropVO {
    return kotlin.runCatching { flashEventRepository.getFlashAirdropEvent() }
        .getOrNull() ?: FlashPositionAirdropVO.empty
}
