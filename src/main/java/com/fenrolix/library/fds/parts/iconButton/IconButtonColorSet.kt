/*
 * Defines how a color set picks the IconButtonColors for a given hierarchy.
 */
package com.fenrolix.library.fds.parts.iconButton

interface IconButtonColorSet {
    fun resolve(hierarchy: IconButtonHierarchy): IconButtonColors
}
