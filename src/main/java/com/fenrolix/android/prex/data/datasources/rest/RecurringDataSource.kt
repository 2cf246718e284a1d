/*
 * Wraps the recurring-order calls of PrexRestApi. Each method makes one request and hands the
 * Response to the inherited checkResponse, then either maps the returned body to a VO or discards
 * it. The add and delete methods return nothing, so their outcome shows only through
 * checkResponse.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.domain.data.repositories.dto.toDto
import com.fenrolix.android.domain.data.repositories.dto.toVo
import com.fenrolix.android.entities.recurring.add.AddRecurringRequestVO
import com.fenrolix.android.entities.recurring.history.RecurringHistoryVO
import com.fenrolix.android.entities.recurring.list.RecurringItemVO
import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource

class RecurringDataSource(
    private val prexRestApi: PrexRestApi
): BaseNetworkDataSource() {

    suspend fun getRecurringList(id: String): List<RecurringItemVO> {
        val response = prexRestApi.getRecurringList(id)
        return checkResponse(response).toVo()
    }

    suspend fun requestAddRecurring(request :AddRecurringRequestVO) {
        val response = prexRestApi.postAddRecurringOrder(request.toDto())
        checkResponse(response)
    }

    suspend fun deleteRecurring(id: String) {
        val response = prexRestApi.deleteRecurringOrder(id)
        checkResponse(response)
    }

    /**
     * The history mapping gets the same id used for the request, which the list mapping does not.
     */
    suspend fun getRecurringHistoryList(id: String): RecurringHistoryVO {
        val response = prexRestApi.getRecurringHistoryList(id)
        return checkResponse(response).toVo(id)
    }
}
