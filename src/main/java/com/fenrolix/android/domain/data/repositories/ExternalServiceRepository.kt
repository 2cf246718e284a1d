/*
 * Declares suspend calls for notice banner info and for sending an account close request as a
 * ZendeskRequestDto, which returns a ZendeskResponseVO.
 */
package com.fenrolix.android.domain.data.repositories

import com.fenrolix.android.domain.data.repositories.dto.ZendeskRequestDto
import com.fenrolix.android.entities.etc.NoticeBannersVO
import com.fenrolix.android.entities.etc.ZendeskResponseVO

interface ExternalServiceRepository {
    suspend fun getNoticeBannerInfo(): NoticeBannersVO
    suspend fun requestAccountClose(request: ZendeskRequestDto): ZendeskResponseVO
}
