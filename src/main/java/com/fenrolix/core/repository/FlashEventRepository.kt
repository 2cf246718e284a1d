package com.fenrolix.core.repository

import com.fenrolix.android.entities.flashPositionAirdrop.FlashPositionAirdropVO

interface FlashEventRepository {

    /**
     * The current event; a failed request throws, so callers wrap it (runCatching) where they need a fallback.
     */
    suspend fun getFlashAirdropEvent(): FlashPositionAirdropVO

    suspend fun joinFlashAirdropEvent(eventId: Long)
}
