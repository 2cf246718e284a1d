/*
 * Sealed base of the close actions, itself extending the redux Action, so its subclasses must
 * share its package and module.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action

sealed class CloseAction : Action()
