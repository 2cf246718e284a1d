/*
 * Turns an index into a key by applying key to the item at that index.
 */
package com.fenrolix.android.prex.presentations.ui.order.form

class EventsItemKeyLambda<T>(
  private val key: Function1<T, Any>,
  private val items: List<T>
) : Function1<Int, Any> {

  override fun invoke(index: Int): Any {
    return key(items[index])
  }

}
