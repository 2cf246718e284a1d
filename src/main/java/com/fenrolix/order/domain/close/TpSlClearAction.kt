/*
 * Singleton CloseAction with no data, so every reference shares one instance.
 */
package com.fenrolix.order.domain.close

object TpSlClearAction : CloseAction()
