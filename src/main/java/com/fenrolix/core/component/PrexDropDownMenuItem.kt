/*
 * Immutable pair of strings, value and aid, compared by both fields.
 */
package com.fenrolix.core.component

data class PrexDropDownMenuItem(
    val value: String,
    val aid: String
)
