/*
 * Implements CategoryRepository by fetching a category's detail through TradeNetworkDataSource and
 * returning it as received, with no caching, mapping or error handling added here.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.prex.data.datasources.rest.TradeNetworkDataSource
import com.fenrolix.trade.domain.repository.CategoryRepository
import com.fenrolix.trade.entities.CategoryDetailVO

class CategoryRepositoryImpl(
    private val tradeNetworkDataSource: TradeNetworkDataSource
) : CategoryRepository {

    override suspend fun getCategoryDetail(categoryId: String): CategoryDetailVO {
        return tradeNetworkDataSource.getCategoryDetail(categoryId)
    }
}
