/*
 * Singleton CloseAction with no fields, so all uses share one instance.
 */
package com.fenrolix.order.domain.close

object TpSlTooltipClickAction : CloseAction()
