package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.domain.data.repositories.IntroRepository
import com.fenrolix.android.domain.data.repositories.dto.toVO
import com.fenrolix.android.entities.auth.page.NudgeVO
import com.fenrolix.android.prex.data.datasources.rest.NudgeNetworkDataSource

class IntroRepositoryImpl(
    private val nudgeNetworkDataSource:NudgeNetworkDataSource,
) : IntroRepository {

    override suspend fun getBottomNudge(pageId:String): NudgeVO {
        // Only the first back-office nudge is returned. The result is NudgeVO.Empty when that list
        // is null or empty.
        return nudgeNetworkDataSource.requestPageResource(pageId).toVO().backOfficeConfiguredNudges?.firstOrNull() ?: NudgeVO.Empty
    }
}
