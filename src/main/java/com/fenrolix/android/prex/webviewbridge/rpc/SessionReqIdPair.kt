package com.fenrolix.android.prex.webviewbridge.rpc

/**
 * Keys per-call state by session and request id, so equal request ids from different sessions
 * never collide.
 */
data class SessionReqIdPair(val sessionId: String, val reqId: String)
