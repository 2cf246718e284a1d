/*
 * Callbacks for the app bar: title and action handlers, plus the navigation click.
 */
package com.fenrolix.order.presentation.form.appbar

interface OrderFormAppBarUserAction {
    val titleUserAction: OrderFormAppBarTitleUserAction
    val actionUserAction: OrderFormAppBarActionUserAction


    fun onClickNavigation()

}
