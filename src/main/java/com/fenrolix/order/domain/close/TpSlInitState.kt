/*
 * Singleton CloseState with no data, so equality checks reduce to identity.
 */
package com.fenrolix.order.domain.close

object TpSlInitState : CloseState()
