/*
 * These are the three fixed levels a TextButtonColorSet resolves colours for.
 */
package com.fenrolix.library.fds.parts.textButton

sealed class TextButtonHierarchy {
  data object Primary : TextButtonHierarchy()
  data object Secondary : TextButtonHierarchy()
  data object Tertiary : TextButtonHierarchy()
}
