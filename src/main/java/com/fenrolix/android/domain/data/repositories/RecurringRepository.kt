/*
 * Declares suspend calls to list, add and delete recurring items and to read their history.
 * Listing and history are scoped by a currency string, and deletion takes a String id.
 */
package com.fenrolix.android.domain.data.repositories

import com.fenrolix.android.entities.recurring.add.AddRecurringRequestVO
import com.fenrolix.android.entities.recurring.history.RecurringHistoryVO
import com.fenrolix.android.entities.recurring.list.RecurringItemVO

interface RecurringRepository {

    suspend fun getRecurringList(currency: String): List<RecurringItemVO>

    suspend fun requestAddRecurring(request: AddRecurringRequestVO)

    suspend fun deleteRecurring(id: String)

    suspend fun getRecurringHistoryList(currency: String): RecurringHistoryVO
}
