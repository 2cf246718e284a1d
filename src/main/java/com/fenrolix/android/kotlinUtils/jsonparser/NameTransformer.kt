package com.fenrolix.android.kotlinUtils.jsonparser

/**
 * Transforms type field value of sealed class hierarchy into Json.
 * ex) CamelCase : [BatmanTaintsUsd] --> "batmanTaintsUsd" that is used to convert to sealed class.
 */
interface NameTransformer {
    fun transform(value: String): String
}
