/*
 * Loads the user's A/B test data from PrexRestApi and returns what checkResponse yields, with no
 * mapping.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.entities.UserABTestDataDto
import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource

class UserABTestDataSource(
    private val prexRestApi: PrexRestApi
) : BaseNetworkDataSource() {

    suspend fun getABTest(): UserABTestDataDto =
        prexRestApi.getAbTest().checkResponse()

}
