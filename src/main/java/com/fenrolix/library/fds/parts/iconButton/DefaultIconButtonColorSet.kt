/*
 * Supplies the stock color set, mapping each button hierarchy to the package-level
 * IconButtonColors value of the same name.
 */
package com.fenrolix.library.fds.parts.iconButton

sealed class DefaultIconButtonColorSet : IconButtonColorSet {
    data object Default : DefaultIconButtonColorSet() {
        override fun resolve(hierarchy: IconButtonHierarchy): IconButtonColors {
            // The when has no else branch, so adding an IconButtonHierarchy subtype stops
            // compilation here until it is mapped.
            return when (hierarchy) {
                IconButtonHierarchy.Primary -> com.fenrolix.library.fds.parts.iconButton.Primary
                IconButtonHierarchy.Secondary -> com.fenrolix.library.fds.parts.iconButton.Secondary
                IconButtonHierarchy.Tertiary -> com.fenrolix.library.fds.parts.iconButton.Tertiary
                IconButtonHierarchy.Quaternary -> com.fenrolix.library.fds.parts.iconButton.Quaternary
            }
        }
    }
}
