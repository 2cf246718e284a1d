/*
 * Has no data, and being an object, every use is the same single instance.
 */
package com.fenrolix.order.domain.tpsl.ratio

object TpSlRatioClearAction: TpSlRatioAction()
