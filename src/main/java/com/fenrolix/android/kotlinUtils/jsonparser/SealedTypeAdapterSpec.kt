package com.fenrolix.android.kotlinUtils.jsonparser

/**
 * Gson does not handle the serialization/deserialization of Sealed Class which is in the form of object or data class.
 *
 * If you want to parse a json string into sealed class, you can use TypeAdapter with the help of SealedTypeAdapterFactory.
 *
 * Ensure SealedTypeAdapterFactory registration to Gson, e.g. via GsonBuilder.registerSealedTypeAdapter.
 *
 * . typeFieldName: [type] as default.
 * . typeValueNamingPolicy: [NameTransformers.CAMEL_CASE] as default.
 *    ex) SellOnMarket --> sellOnMarket
 */
data class SealedTypeAdapterSpec<T>(
    val typeFieldName: String = "type",
    val typeValueNamingPolicy: NameTransformer = NameTransformers.CAMEL_CASE,
)
