/*
 * Contract for header user actions: toggling favorite plus nested funding-info actions.
 */
package com.fenrolix.order.presentation.form.header.additionalInfo

sealed interface OrderAdditionalInfoUserAction {

    val perpInfoUserAction: PerpInfoUserAction


    fun onClickFavorite()

}
