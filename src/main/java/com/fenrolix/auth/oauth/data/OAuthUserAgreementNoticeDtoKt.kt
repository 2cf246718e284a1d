@file:JvmName("OAuthUserAgreementNoticeDtoKt")

package com.fenrolix.auth.oauth.data

import com.fenrolix.auth.entities.OAuthAgreementVO

/**
 * Maps [OAuthUserAgreementNoticeDto] to [OAuthAgreementVO].
 *
 * Returns empty strings for null values.
 *
 * @return OAuthAgreementVO representation of the data
 */
fun OAuthUserAgreementNoticeDto.toVO(): OAuthAgreementVO {
    // Each missing field becomes an empty string, so the returned VO never holds null values.
    return OAuthAgreementVO(
        iconUrl = externalServiceLogoUrl ?: "",
        body = body ?: "",
        title = title ?: ""
    )
}
