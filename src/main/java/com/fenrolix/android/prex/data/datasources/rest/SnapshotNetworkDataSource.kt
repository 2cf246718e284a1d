/*
 * Loads snapshot specs from the v2 REST API with showAll set to true. One variant returns only the
 * checked body; the other also returns the response headers as a map from header name to its
 * values.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.domain.data.repositories.dto.SnapshotSpecsResponseDto
import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource

class SnapshotNetworkDataSource(
    private val prexRestApiV2: PrexRestApiV2,
) : BaseNetworkDataSource() {
    suspend fun getSnapshotSpecs(): SnapshotSpecsResponseDto =
        checkResponse(prexRestApiV2.getSnapshotSpecs(showAll = true))

    suspend fun getSnapshotSpecsWithHeaders(): Pair<SnapshotSpecsResponseDto, Map<String, List<String>>> {
        val response = prexRestApiV2.getSnapshotSpecs(showAll = true)
        val data = checkResponse(response)
        // OkHttp's toMultimap collects every value of a repeated header name into one list under
        // that name.
        val headers = response.headers().toMultimap()
        return Pair(data, headers)
    }
}
