/*
 * Carries the procedure names as RPC metadata, one string per procedure.
 */
package com.fenrolix.android.prex.webviewbridge.types

data class RpcMetadata(val procedures: List<String>)
