/*
 * Fixed string tags for home-screen elements: text field, search, menu, notification and back
 * icons, and the product-list title and info panel.
 */
package com.fenrolix.trade.presentation.home

internal object Accessibility {
    const val TextField = "text_field"
    const val SearchIcon = "search_icon"
    const val MenuIcon = "menu_icon"
    /**
     * Navigation.kt passes this same value to taid as a literal.
     */
    const val NotificationIcon = "notification_icon"
    const val ProductListMainTitle = "product_list_main_title"
    const val ProductListMainInfoIcon = "product_list_main_info_icon"
    const val ProductListMainInfoTitle = "product_list_main_info_title"
    const val ProductListMainInfoDescription = "product_list_main_info_description"
    const val ProductListMainInfoLink = "product_list_main_info_link"
    const val BackIcon = "back_icon"
}
