/*
 * Suspending source that returns one CategoryDetailVO for a given string category id.
 */
package com.fenrolix.trade.domain.repository

import com.fenrolix.trade.entities.CategoryDetailVO

interface CategoryRepository {
    /**
     * Fetches detailed category information.
     */
    suspend fun getCategoryDetail(categoryId: String): CategoryDetailVO
}
