/*
 * Maps each ButtonHierarchy value to a fixed label.
 */
package com.fenrolix.library.fds.parts.button

/**
 * The when has no else, so any new hierarchy value needs its own branch.
 */
val ButtonHierarchy.name: String
    get() = when (this) {
        ButtonHierarchy.Primary -> "Primary"
        ButtonHierarchy.Secondary -> "Secondary"
    }
