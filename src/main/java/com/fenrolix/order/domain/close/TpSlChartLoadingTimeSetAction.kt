/*
 * An internal singleton CloseAction with no fields; as a plain object it keeps the default
 * toString.
 */
package com.fenrolix.order.domain.close

internal object TpSlChartLoadingTimeSetAction : CloseAction()
