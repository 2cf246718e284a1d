/*
 * Counts the pending spot orders in a map whose symbolName matches exactly; the JvmName annotation
 * fixes the Java-visible class name.
 */
@file:JvmName("SpotPendingOrderVOKt")

package com.fenrolix.android.entities.order

import com.fenrolix.android.entities.common.collections.PrexMutableMap

fun PrexMutableMap<String, SpotPendingOrderVO>.countOf(symbolName: String): Int {
    if (isEmpty()) return 0
    var count = 0
    entries.forEach {
        if (it.value.symbolName == symbolName) {
            count++
        }
    }
    return count
}
