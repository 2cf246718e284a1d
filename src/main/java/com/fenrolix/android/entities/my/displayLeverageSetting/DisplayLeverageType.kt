/*
 * Lists the three display leverage modes; None is the settings default.
 */
package com.fenrolix.android.entities.my.displayLeverageSetting

enum class DisplayLeverageType {
    Position, Effective, None
}
