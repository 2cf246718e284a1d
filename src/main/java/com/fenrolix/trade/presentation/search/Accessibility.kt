/*
 * String tags that mark search screen elements, passed to taid.
 */
package com.fenrolix.trade.presentation.search

object Accessibility {

    const val TextField = "text_field"
    const val BackIcon = "back_icon"
    const val SearchIcon = "search_icon"
    const val SearchedProductTitle = "searched_product_title"
}
