package com.fenrolix.core.component

/**
 * Declared from smallest to largest visible height: Hidden, PartiallyExpanded,
 * PartiallyExpandedMore, Expanded.
 */
enum class PrexPersistentBottomSheetValue {
  /**
   * The bottom sheet is not visible.
   */
  Hidden,

  /**
   * The bottom sheet is visible at less than its full height,
   * more than peek height.
   */
  PartiallyExpanded,

  /**
   * The bottom sheet is visible at less than its full height,
   * more than PartiallyExpanded height.
   */
  PartiallyExpandedMore,

  /**
   * The bottom sheet is visible at its full height.
   */
  Expanded,
}
