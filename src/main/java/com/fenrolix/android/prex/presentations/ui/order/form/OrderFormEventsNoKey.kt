package com.fenrolix.android.prex.presentations.ui.order.form

/**
 * Returns null for every event item.
 */
object OrderFormEventsNoKey: Function1<Any?, Nothing?> {

  /**
   * Ignores the item; the Nothing? return type allows only null.
   */
  override fun invoke(item: Any?): Nothing? = null

}
