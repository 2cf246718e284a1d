/*
 * Declares Currency with a nested Get class that has no members of its own.
 */
package com.fenrolix.android.entities

class Currency(
) {
    class Get(
    )
}
