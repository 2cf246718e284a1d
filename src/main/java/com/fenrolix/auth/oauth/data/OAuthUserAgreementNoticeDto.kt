package com.fenrolix.auth.oauth.data

/**
 * Data transfer object for OAuth user agreement notice response from the API.
 *
 * @property externalServiceLogoUrl The URL of the external service logo to display
 * @property title The title of the user agreement notice
 * @property body The detailed agreement information text
 */
data class OAuthUserAgreementNoticeDto(
    val externalServiceLogoUrl: String?,
    val title: String?,
    val body: String?
)
