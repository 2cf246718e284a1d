package com.fenrolix.android.prex.presentations.ui.asset

/**
 * Must get the same items list as the key and content lambdas, so indices line up.
 */
class PromoteRecurringBuyContentType (
  internal val items: List<PromoteRecurringBuyItemRO>
) : Function1<Int, Any?> {
  // Items have no content type; the lookup only checks the index.
  override fun invoke(p1: Int): Any? { items[p1]
    return null }
}
