/*
 * Declares the single callback for a contents tab being tapped.
 */
package com.fenrolix.order.presentation.form.tab

import com.fenrolix.android.entities.order.OrderVO

internal interface OrderFormContentsTabUserAction {

    fun onTabSelected(index: Int, tab: OrderVO.ContentsTab)
}
