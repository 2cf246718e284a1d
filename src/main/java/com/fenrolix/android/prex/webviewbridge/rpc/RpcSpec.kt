package com.fenrolix.android.prex.webviewbridge.rpc

import com.google.gson.GsonBuilder

/**
 * Describes a set of procedures under a namespace, shared by the services and clients that speak
 * it. Its Gson options are applied once per protocol.
 */
interface RpcSpec {
    val namespace: String?
    val procedures: Map<String, ProcedureInfo>

    fun gsonBuilderOptions(builder: GsonBuilder)
}
