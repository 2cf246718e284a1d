@file:JvmName("RouteKt")

package com.fenrolix.core.navigation

/**
 * Appends a trailing slash: Market gives "market/", and Root gives "/".
 */
val Route.path: String
    get() = "${this.value}/"
