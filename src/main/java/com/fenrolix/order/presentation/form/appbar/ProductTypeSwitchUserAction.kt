/*
 * Callback the product-type switch uses when the user picks a type.
 */
package com.fenrolix.order.presentation.form.appbar

import com.fenrolix.android.entities.ProductType

interface ProductTypeSwitchUserAction {
    fun onClickProductSwitch(productType: ProductType)
}
