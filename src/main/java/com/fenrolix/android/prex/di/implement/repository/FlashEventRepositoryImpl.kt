/*
 * Connects flash airdrop event calls to the rest data source. The fetched event is converted with
 * toVO, and the join call only forwards the event id.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.domain.data.repositories.dto.toVO
import com.fenrolix.android.entities.flashPositionAirdrop.FlashPositionAirdropVO
import com.fenrolix.android.prex.data.datasources.rest.FlashEventDataSource
import com.fenrolix.core.repository.FlashEventRepository

internal class FlashEventRepositoryImpl(
    private val flashEventDataSource: FlashEventDataSource
) : FlashEventRepository {
    override suspend fun getFlashAirdropEvent(): FlashPositionAirdropVO =
        flashEventDataSource.getFlashAirdropEvent().toVO()

    /**
     * Nothing comes back from a join, so the caller knows only that no exception was thrown.
     */
    override suspend fun joinFlashAirdropEvent(eventId: Long) {
        flashEventDataSource.joinFlashAirdropEvent(eventId)
    }
}
