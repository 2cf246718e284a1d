/*
 * Holds the arguments for OrderFormContents and replays them as a no-argument composable, so the
 * form contents can be passed as a slot lambda, including the onDismiss and onConfirm callbacks.
 */
package com.fenrolix.android.prex.presentations.ui.order.form

import androidx.compose.runtime.Composable

import com.fenrolix.android.prex.presentations.ui.order.OrderTraceAction
import com.fenrolix.android.prex.presentations.ui.order.OrderUserAction

class OrderFormPageContentsLambda7(
  private val ro: OrderFormRO,
  private val state: OrderFormAnimationState,
  private val userAction: OrderUserAction,
  private val traceAction: OrderTraceAction,
  private val onDismiss: () -> Unit,
  private val onConfirm: () -> Unit
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    OrderFormContents(ro, state, userAction, traceAction, onDismiss, onConfirm)
  }

}
