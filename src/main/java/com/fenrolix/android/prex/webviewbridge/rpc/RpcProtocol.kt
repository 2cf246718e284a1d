package com.fenrolix.android.prex.webviewbridge.rpc

import com.google.gson.GsonBuilder
import com.fenrolix.android.kotlinUtils.jsonparser.SealedTypeAdapterFactory
import com.fenrolix.android.kotlinUtils.jsonparser.SealedTypeAdapterSpec
import com.fenrolix.android.prex.webviewbridge.types.RpcMessage

/**
 * JSON adapter for rpc protocol. This adapter only converts the protocol, not each request/response
 */
internal fun registerRpcTypeAdapter(gsonBuilder: GsonBuilder) {
    val spec = SealedTypeAdapterSpec()

    // RpcMessage subtypes are chosen by the type field named in spec.
    gsonBuilder.registerTypeAdapterFactory(SealedTypeAdapterFactory.of(RpcMessage::class, spec.typeFieldName, spec.typeValueNamingPolicy))
}

internal fun attachNamespace(namespace: String?, name: String): String {
    // Null or empty namespace returns name unchanged; ("a", "b") gives "a.b".
    if (!namespace.isNullOrEmpty()) {
        return "${namespace}.${name}"
    }
    return name
}
