/*
 * Returns the text before the first '/' and then before any '?', so "detail?id=3/x" gives
 * "detail".
 */
package com.fenrolix.android.entities.common.utils

fun String.screenRoute(): String = split('/').getOrElse(0) { "" }.substringBefore('?')
