/*
 * Ordered screen states, with level rising from Destroyed to Resumed.
 */
package com.fenrolix.android.prex.presentations.base

enum class Lifecycle(val level: Int) {
    Destroyed(0),
    Created(1),
    Started(2),
    Resumed(3);
}
