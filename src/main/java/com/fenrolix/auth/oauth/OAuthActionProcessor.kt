package com.fenrolix.auth.oauth

/**
 * Keys and texts are private, so only code in this file can use them.
 */
private const val PARAM_OAUTH_TOKEN = "authToken"
private const val PARAM_OAUTH_REFRESH_TOKEN = "refreshToken"
private const val PARAM_ERROR_CODE = "errorCode"

/**
 * User-facing texts for token failures, one per error case.
 */
private const val OAUTH_TOKEN_UNAUTHORIZED_MSG = "Current user session is invalid. Please try again later."
private const val OAUTH_INVALID_SERVICE_CODE = "Service code is invalid. Please try again later."
private const val OAUTH_ERROR_MSG = "The data integration is failed. Please try again later."
