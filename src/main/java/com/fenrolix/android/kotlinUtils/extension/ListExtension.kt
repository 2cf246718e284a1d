package com.fenrolix.android.kotlinUtils.extension

/** To determine that list has index element or not.*/
fun <T> List<T>.isSafeIndex(index: Int) =
    index >= 0 && index < this.size

/** To return specific default list instead of null or empty list.*/
fun <T> List<T>?.orDefault(default: List<T>): List<T> {
    // An empty list also falls back to default, not only null.
    return if (!this.isNullOrEmpty()) this else default
}
