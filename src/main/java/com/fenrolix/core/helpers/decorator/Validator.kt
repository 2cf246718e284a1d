/*
 * A fun interface, so a lambda can serve as a key's validation rule.
 */
package com.fenrolix.core.helpers.decorator

fun interface Validator<T: Any> {
    fun validate(value: T?): Boolean

}
