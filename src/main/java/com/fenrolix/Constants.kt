package com.fenrolix

const val CREATE_LOG_FILE = 1

/**
 * Must differ from CREATE_LOG_FILE wherever both are keys of one map.
 */
const val GOOGLE_SSO_INTENT_CALLBACK_CODE = 2

const val LAUNCH_ACTIVITY_KEY = "LAUNCH_ACTIVITY_KEY"
