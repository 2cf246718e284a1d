@file:JvmName("RouteKt")

package com.fenrolix.core.navigation

/**
 * Appends a trailing slash: Market gives "market/", and Root gives "/".
 */
val Route.path: String
    get() = "${this.value}/"

/**
 * The path prefix of a route, which every page path under it starts with.
 */
@JvmName("getPathOf")
fun getPath(route: Route): String = route.path
