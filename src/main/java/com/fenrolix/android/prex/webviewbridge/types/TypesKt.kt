/*
 * Registers Gson adapter factories for the sealed WebMessage and AppMessage hierarchies. Each
 * factory takes the type-field name and value naming policy from that hierarchy's
 * SealedTypeAdapterSpec.
 */
package com.fenrolix.android.prex.webviewbridge.types

import com.google.gson.GsonBuilder
import com.fenrolix.android.kotlinUtils.jsonparser.SealedTypeAdapterFactory
import com.fenrolix.android.kotlinUtils.jsonparser.SealedTypeAdapterSpec

/**
 * Must be called before the builder's create(), because Gson instances already built do not pick
 * up adapters registered later.
 */
fun registerGlobalSealedTypeAdapters(gsonBuilder : GsonBuilder) {

    val webMessageSpec = SealedTypeAdapterSpec<WebMessage<*>>()
    gsonBuilder.registerTypeAdapterFactory(
        SealedTypeAdapterFactory.of(WebMessage::class,
            webMessageSpec.typeFieldName,
            webMessageSpec.typeValueNamingPolicy)
    )
    val appMessageSpec = SealedTypeAdapterSpec<AppMessage>()
    gsonBuilder.registerTypeAdapterFactory(
        SealedTypeAdapterFactory.of(AppMessage::class,
            appMessageSpec.typeFieldName,
            appMessageSpec.typeValueNamingPolicy)
    )
}
