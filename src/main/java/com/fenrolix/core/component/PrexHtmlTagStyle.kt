/*
 * Lists five style kinds, with BoldItalic as its own entry rather than a combination.
 */
package com.fenrolix.core.component

enum class PrexHtmlTagStyle {
  Link,
  Bold,
  Underline,
  Italic,
  BoldItalic,
}
