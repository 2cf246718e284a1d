/*
 * Renders one row of a lazy list by reading the item at the given position and drawing it with
 * PromoteRecurringBuyBottomSheetItem and the shared click handler.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class PromoteRecurringBuyItemContent (
  internal val items: List<PromoteRecurringBuyItemRO>,

  internal val onClickItem: Function1<PromoteRecurringBuyItemRO, Unit>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
  override fun invoke(
      p1: LazyItemScope,
      p2: Int,
      p3: Composer,
      p4: Int
  ) { val item = items[p2]
    // A position past the end of items throws IndexOutOfBoundsException; the scope and p4 are not
    // used, and the final argument is fixed at 0.
    PromoteRecurringBuyBottomSheetItem(
      item,
      onClickItem,
      p3,
      0
    ) }
}
