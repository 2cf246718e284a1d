/*
 * Kinds of tappable element; the exhaustive when maps each to a lowercase title.
 */
package com.fenrolix.analytics

enum class AnalyticsElementType {
    TextLink,
    Button;

    fun toAnalyticsTitle(): String =
        when (this) {
            TextLink -> "textlink"
            Button -> "button"
        }
}
