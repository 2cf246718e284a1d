/*
 * Gives every TextButtonHierarchy case a fixed display string, visible only inside this module.
 */
package com.fenrolix.library.fds.parts.textButton

internal val TextButtonHierarchy.name: String
    get() = when(this) {
        TextButtonHierarchy.Primary -> "Primary"
        TextButtonHierarchy.Secondary -> "Secondary"
        TextButtonHierarchy.Tertiary -> "Tertiary"
    }
