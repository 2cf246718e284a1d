/*
 * Gives each icon button hierarchy a fixed display name equal to its object name.
 */
package com.fenrolix.library.fds.parts.iconButton

@Suppress("kotlin:S6531")
val IconButtonHierarchy.name: String
    get() = when (this) {
        IconButtonHierarchy.Primary -> "Primary"
        IconButtonHierarchy.Secondary -> "Secondary"
        IconButtonHierarchy.Tertiary -> "Tertiary"
        IconButtonHierarchy.Quaternary -> "Quaternary"
    }
