package com.fenrolix.helpers

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.fenrolix.core.helpers.tti.AppStartTTIHelper

/**
 * Reading this with no provider above it throws during composition, so every tree that reads it
 * must provide a helper.
 */
val LocalAppStartTTIHelper: ProvidableCompositionLocal<AppStartTTIHelper> =
    compositionLocalOf {
        error("No AppStartTTIHelper provided")
    }

/**
 * Each startup.* key equals this prefix plus the matching short name, e.g. "startup." + "tti"
 * gives "startup.tti"; add new keys to both lists.
 */
private const val STARTUP_KEY_PREFIX = "startup."
private const val STARTUP_ATTRIBUTE_TTI = "startup.tti"
private const val STARTUP_ATTRIBUTE_SPLASH = "startup.splash"
private const val STARTUP_ATTRIBUTE_API_RESPONSE = "startup.api_response"
private const val STARTUP_ATTRIBUTE_APP_CREATE = "startup.app_create"
private const val STARTUP_ATTRIBUTE_ACTIVITY_CREATE = "startup.activity_create"
private const val STARTUP_ATTRIBUTE_CACHED_DATA_LOAD = "startup.cached_data_load"
private const val STARTUP_ATTRIBUTE_LOG_VERSION = "startup.log_version"
private const val STARTUP_ATTRIBUTE_IS_BOUNCED = "startup.is_bounced"
private const val STARTUP_ATTRIBUTE_IS_CACHED = "startup.is_cached"
private const val STARTUP_ATTRIBUTE_EXTRA_API = "startup.extra_api"
private const val STARTUP_ATTRIBUTE_EXTRA_TIMESTAMP = "startup.extra_timestamp"
private const val STARTUP_ATTRIBUTE_EXTRA = "startup.extra"
private const val STARTUP_ATTRIBUTE_SOCKET_ACCEPT = "startup.socket_accept"
private const val STARTUP_ATTRIBUTE_SOCKET_CONNECTION = "startup.socket_connection"
/**
 * Short names without the prefix, paired one-to-one with the startup.* keys above.
 */
private const val TTI =  "tti"
private const val SPLASH =  "splash"
private const val EXTRA =  "extra"
private const val API_RESPONSE =  "api_response"
private const val APP_CREATE =  "app_create"
private const val ACTIVITY_CREATE =  "activity_create"
private const val CACHED_DATA_LOAD =  "cached_data_load"
private const val LOG_VERSION =  "log_version"
private const val IS_BOUNCED =  "is_bounced"
private const val IS_CACHED =  "is_cached"
private const val EXTRA_API =  "extra_api"
private const val EXTRA_TIMESTAMP =  "extra_timestamp"
private const val SOCKET_ACCEPT =  "socket_accept"
private const val SOCKET_CONNECTION =  "socket_connection"
private const val STARTUP_LOG_VERSION = 8
private const val CF_CACHE_STATUS = "cf-cache-status"
