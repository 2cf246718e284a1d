/*
 * Reports whether a transport request succeeded, with optional transport details and a text
 * message.
 */
package com.fenrolix.android.prex.webviewbridge.types

data class RequestMessageTransportResult<out T : Any?>(
        val result : Boolean,
        val transportInfo : TransportInfo<T>? = null,
        val message : String? = null)
