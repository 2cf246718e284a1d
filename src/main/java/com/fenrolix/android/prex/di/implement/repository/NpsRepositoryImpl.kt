/*
 * Fetches the user's NPS form and submits a filled form through the NPS data source, passing
 * values straight through.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.domain.data.repositories.NpsRepository
import com.fenrolix.android.entities.UserNps
import com.fenrolix.android.entities.nps.UserNpsFormVO
import com.fenrolix.android.prex.data.datasources.rest.NpsDataSource

class NpsRepositoryImpl(
    private val dataSource: NpsDataSource
) : NpsRepository {
    override suspend fun getUserNpsForm(): UserNpsFormVO {
        return dataSource.getUserNpsForm()
    }

    /**
     * This returns Unit, so no value from sendUserNpsRequest reaches the caller.
     */
    override suspend fun sendUserNps(input: UserNps.Post.InputDto) {
        dataSource.sendUserNpsRequest(input = input)
    }

}
