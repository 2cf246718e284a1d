/*
 * Builds a key for a position by passing the index and the item at that index to key.
 */
package com.fenrolix.android.prex.presentations.ui.asset

class PromoteRecurringBuyKey (
  internal val key: Function2<Int, PromoteRecurringBuyItemRO, Any>,

  internal val items: List<PromoteRecurringBuyItemRO>
) : Function1<Int, Any> {
  /**
   * For example, index 3 yields key(3, items[3]); an index outside the list throws.
   */
  override fun invoke(p1: Int): Any { return key(p1, items[p1]) }
}
