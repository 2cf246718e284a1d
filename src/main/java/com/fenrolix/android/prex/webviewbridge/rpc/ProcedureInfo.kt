/*
 * Describes one procedure: its name, its typed parameters by name, and its optional response.
 */
package com.fenrolix.android.prex.webviewbridge.rpc

data class ProcedureInfo(
    val name: String,
    val parameters:  Map<String, TypeDataRef>,
    val response: ResponseInfo?,
)
