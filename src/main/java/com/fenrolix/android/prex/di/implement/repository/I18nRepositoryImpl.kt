/*
 * Serves regulation data from two sources. getRegulation fetches it from the REST data source and
 * converts the response with toVO. The cached getter and setter read and write a copy held by the
 * trade preference data source. Nothing here links the two, so callers decide when to store a
 * fetched value.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.domain.data.repositories.dto.toVO
import com.fenrolix.android.entities.i18n.RegulationVO
import com.fenrolix.android.prex.data.datasources.local.TradePreferenceDataSource
import com.fenrolix.android.prex.data.datasources.rest.I18nDataSource
import com.fenrolix.core.repository.I18nRepository

class I18nRepositoryImpl(
    private val i18nDataSource: I18nDataSource,
    private val tradePreferenceDataSource: TradePreferenceDataSource,
): I18nRepository {
    override suspend fun getRegulation(): RegulationVO {
        return i18nDataSource.getRegulation().toVO()
    }

    override suspend fun getCachedRegulation(): RegulationVO? {
        return tradePreferenceDataSource.getCachedRegulation()
    }

    override suspend fun setCachedRegulation(cachedRegulationVO: RegulationVO) {
        tradePreferenceDataSource.setCachedRegulation(cachedRegulationVO)
    }
}
