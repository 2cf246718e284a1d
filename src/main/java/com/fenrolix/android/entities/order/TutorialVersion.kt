/*
 * Lists the two tutorial versions, V1 and V2.
 */
package com.fenrolix.android.entities.order

enum class TutorialVersion {
    V1, V2
}
