/*
 * Implements RecurringRepository by delegating every call to RecurringDataSource and returning its
 * results unmodified. No exception is caught here, so data-source failures propagate to the
 * caller.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.domain.data.repositories.RecurringRepository
import com.fenrolix.android.entities.recurring.add.AddRecurringRequestVO
import com.fenrolix.android.entities.recurring.history.RecurringHistoryVO
import com.fenrolix.android.entities.recurring.list.RecurringItemVO
import com.fenrolix.android.prex.data.datasources.rest.RecurringDataSource

class RecurringRepositoryImpl(
    private val dataSource: RecurringDataSource
) : RecurringRepository {
    override suspend fun getRecurringList(accessToken: String): List<RecurringItemVO> {
        return dataSource.getRecurringList(accessToken)
    }

    /**
     * Only the list and history reads take an access token. Adding passes just the request, and
     * deleting passes just the id.
     */
    override suspend fun requestAddRecurring(request: AddRecurringRequestVO) {
        dataSource.requestAddRecurring(request)
    }

    override suspend fun deleteRecurring(id: String) {
        dataSource.deleteRecurring(id)
    }

    override suspend fun getRecurringHistoryList(accessToken: String): RecurringHistoryVO {
        return dataSource.getRecurringHistoryList(accessToken)
    }
}
