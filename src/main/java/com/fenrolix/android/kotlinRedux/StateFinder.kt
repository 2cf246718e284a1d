/*
 * Declares a lookup of a State by its KClass, which may yield null.
 */
package com.fenrolix.android.kotlinRedux

import kotlin.reflect.KClass

@Deprecated("Do not use this in Action processors.")
interface StateFinder {
    fun <T : State> findState(type: KClass<T>): T?
}
