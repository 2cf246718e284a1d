/*
 * Pairs a category name with its selection flag as an immutable value.
 */
package com.fenrolix.android.prex.presentations.ui.nps

data class NpsCategory(
  val name: String,
  val isSelected: Boolean
)
