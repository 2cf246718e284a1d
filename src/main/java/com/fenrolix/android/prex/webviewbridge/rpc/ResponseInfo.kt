/*
 * Response type of a procedure, and whether it streams chunks or replies once.
 */
package com.fenrolix.android.prex.webviewbridge.rpc

data class ResponseInfo(
    val typeDataRef: TypeDataRef,
    val streaming: Boolean,
)
