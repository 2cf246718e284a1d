/*
 * Reads the user's NPS form and posts the user's NPS answers through prexRestApi, running
 * checkResponse on each response.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.entities.UserNps
import com.fenrolix.android.entities.nps.UserNpsFormVO
import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource

class NpsDataSource(
    private val prexRestApi: PrexRestApi,
): BaseNetworkDataSource() {
    suspend fun getUserNpsForm(): UserNpsFormVO {
        return prexRestApi.getUserNpsForm()
            .checkResponse()
            .toVO()
    }

    /**
     * Posts the input DTO as given and returns nothing.
     */
    suspend fun sendUserNpsRequest(
        input: UserNps.Post.InputDto,
    ) {
        prexRestApi.postUserNps(input)
            .checkResponse()
    }
}
