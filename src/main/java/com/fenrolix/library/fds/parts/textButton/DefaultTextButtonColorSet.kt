/*
 * Resolves each TextButtonHierarchy to colours: the Default set picks the Default colours of the
 * Primary, Secondary or Tertiary colour class that matches the hierarchy.
 */
package com.fenrolix.library.fds.parts.textButton

sealed class DefaultTextButtonColorSet : TextButtonColorSet {
    data object Default : DefaultTextButtonColorSet() {
        override fun resolve(hierarchy: TextButtonHierarchy): TextButtonColors = when (hierarchy) {
            TextButtonHierarchy.Primary -> PrimaryTextButtonColors.Default
            TextButtonHierarchy.Secondary -> SecondaryTextButtonColors.Default
            TextButtonHierarchy.Tertiary -> TertiaryTextButtonColors.Default
        }
    }
}
