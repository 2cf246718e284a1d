/*
 * Turns an index into a key by passing both the index and items[index] to key.
 */
package com.fenrolix.android.prex.presentations.ui.order.form

class OrderFormPageContentsItemsLambda<T>(
  private val key: Function2<Int, T, Any>,
  private val items: List<T>
) : Function1<Int, Any> {

  override fun invoke(index: Int): Any {
    return key(index, items[index])
  }

}
