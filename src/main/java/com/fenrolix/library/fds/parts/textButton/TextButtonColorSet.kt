package com.fenrolix.library.fds.parts.textButton

/**
 * Resolves [TextButtonColors] for a given [TextButtonHierarchy].
 */
interface TextButtonColorSet {
  /**
   * Must return colors for every hierarchy, since the result is not nullable.
   */
  fun resolve(hierarchy: TextButtonHierarchy): TextButtonColors
}
