/*
 * Fetches regulation data, with a suspending cache read that may return null and a matching write.
 */
package com.fenrolix.core.repository

import com.fenrolix.android.entities.i18n.RegulationVO

interface I18nRepository {
    suspend fun getRegulation(): RegulationVO

    suspend fun getCachedRegulation(): RegulationVO?

    suspend fun setCachedRegulation(regulation: RegulationVO)
}
