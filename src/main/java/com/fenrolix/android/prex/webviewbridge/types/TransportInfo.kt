/*
 * Describes a transport by its type, a session id string and metadata of generic type T.
 */
package com.fenrolix.android.prex.webviewbridge.types

data class TransportInfo<out T : Any?>(
        val type : TransportType,
        val sessionId : String,
        val metadata : T)
