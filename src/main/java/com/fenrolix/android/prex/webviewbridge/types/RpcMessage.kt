/*
 * Defines three RPC message kinds that share a request id: a procedure call with JSON data, its
 * response with an optional RpcError, and an abort.
 */
package com.fenrolix.android.prex.webviewbridge.types

import com.google.gson.JsonElement

sealed class RpcMessage
{

    data class Request(val reqId: String,
                       val procedure: String,
                       val data: JsonElement
    ) : RpcMessage()

    data class Response(val reqId: String, val data: JsonElement,
                        val error: RpcError?,
    ) : RpcMessage()

    data class Abort(val reqId: String) : RpcMessage()

}
