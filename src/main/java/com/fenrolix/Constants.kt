package com.fenrolix

const val CREATE_LOG_FILE = 1

/**
 * Must differ from CREATE_LOG_FILE wherever both are keys of one map.
 */
const val GOOGLE_SSO_INTENT_CALLBACK_CODE = 2

const val LAUNCH_ACTIVITY_KEY = "LAUNCH_ACTIVITY_KEY"

/**
 * Host and port (e.g. "127.0.0.1:8080") that, when the system property "prex.apiHost" is set, stands for every
 * server host the code names (REST, WebSocket, web pages, support, country lookups), over plain http and ws.
 */
val API_HOST: String? = System.getProperty("prex.apiHost")

/**
 * The url with its scheme and host put on API_HOST (https to http, wss to ws, path kept) when that is set; else the url as is.
 */
fun apiHostUrl(url: String): String = API_HOST?.let { url.replaceFirst(Regex("^(http|ws)s?://[^/]*"), "$1://$it") } ?: url

/**
 * Host that TimeHelper syncs its trusted time from; the system property "prex.ntpHost" names another.
 */
val NTP_HOST: String = System.getProperty("prex.ntpHost", "time.exchange.example")

/**
 * Public address NetworkStateLogger probes beside the health API; the system property "prex.publicProbeUrl" names another.
 */
val PUBLIC_PROBE_URL: String = System.getProperty("prex.publicProbeUrl", apiHostUrl("https://exchange.example"))

/**
 * Segment write key for a build whose own key is empty (the app's keys are not in this code): the system property
 * "prex.segmentWriteKey".
 */
val SEGMENT_WRITE_KEY: String = System.getProperty("prex.segmentWriteKey", "")
