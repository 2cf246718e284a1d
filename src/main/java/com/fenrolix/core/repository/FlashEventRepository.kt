package com.fenrolix.core.repository

import com.fenrolix.android.entities.flashPositionAirdrop.FlashPositionAirdropVO

interface FlashEventRepository {

    /**
     * Nullable result, so callers must handle the case of no current event.
     */
    suspend fun getFlashAirdropEvent(): FlashPositionAirdropVO?

    suspend fun joinFlashAirdropEvent(eventId: Long)
}
