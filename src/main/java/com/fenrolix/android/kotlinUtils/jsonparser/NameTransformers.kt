/*
 * Naming policies for the type value of a sealed class.
 */
package com.fenrolix.android.kotlinUtils.jsonparser

enum class NameTransformers : NameTransformer {
    CAMEL_CASE {
        override fun transform(value: String): String {
            // An empty input returns empty rather than failing on value[0].
            return if (value.isNotEmpty()) {
                "${value[0].lowercase()}${value.substring(1)}"
            } else {
                ""
            }
        }
    },
    SCREAMING_SNAKE_CASE {
        override fun transform(value: String): String {
            // SellOnMarket becomes SELL_ON_MARKET.
            return value.separateCamelCase('_').uppercase()
        }
    }
}
