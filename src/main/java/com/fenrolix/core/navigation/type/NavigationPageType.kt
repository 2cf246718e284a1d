/*
 * Names the two ways a navigation page is presented, each with a string value.
 */
package com.fenrolix.core.navigation.type

enum class NavigationPageType(val value: String) {
    FULL("full"),
    BOTTOM_SHEET("bottomSheet"),
}
