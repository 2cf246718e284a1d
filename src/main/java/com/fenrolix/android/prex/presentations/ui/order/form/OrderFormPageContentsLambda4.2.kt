/*
 * Wraps a call to OrderFormPageContents in a composable function object that holds all five
 * arguments, so the call can be passed on as a no-argument composable lambda.
 */
package com.fenrolix.android.prex.presentations.ui.order.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.fenrolix.android.prex.presentations.ui.order.OrderTraceAction
import com.fenrolix.android.prex.presentations.ui.order.OrderUserAction

class OrderFormPageContentsLambda4(
  private val modifier: Modifier,
  private val ro: OrderFormRO,
  private val scale: Float,
  private val userAction: OrderUserAction,
  private val traceAction: OrderTraceAction
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    OrderFormPageContents(modifier, ro, scale, userAction, traceAction)
  }

}
