/*
 * Defines the kinds of extra address parameter, each paired with a display title string.
 */
package com.fenrolix.android.entities.currency

enum class AddressParam(val title: String) {
    TAG("Tag"),
    MEMO("Memo"),
    NONE(""),
}
