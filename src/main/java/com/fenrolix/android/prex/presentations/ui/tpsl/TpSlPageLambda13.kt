/*
 * Adapts a Float callback by forwarding each value, with the stored action, to tpSlPageLambda13 as
 * it.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

internal class TpSlPageLambda13(
  private val action: TpSlUserAction,
) : (Float) -> Unit {
  override fun invoke(p1: Float) {
    tpSlPageLambda13(
      action = action,
      it = p1
    )
  }
}
