package com.fenrolix

const val CREATE_LOG_FILE = 1

/**
 * Must differ from CREATE_LOG_FILE wherever both are keys of one map.
 */
const val GOOGLE_SSO_INTENT_CALLBACK_CODE = 2

const val LAUNCH_ACTIVITY_KEY = "LAUNCH_ACTIVITY_KEY"

/**
 * Host that TimeHelper syncs its trusted time from; the system property "prex.ntpHost" names another.
 */
val NTP_HOST: String = System.getProperty("prex.ntpHost", "time.exchange.example")

/**
 * Public address NetworkStateLogger probes beside the health API; the system property "prex.publicProbeUrl" names another.
 */
val PUBLIC_PROBE_URL: String = System.getProperty("prex.publicProbeUrl", "https://exchange.example")
