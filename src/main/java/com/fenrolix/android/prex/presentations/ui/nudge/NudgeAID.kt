/*
 * Holds one shared string constant, XIcon, for use elsewhere.
 */
package com.fenrolix.android.prex.presentations.ui.nudge

object NudgeAID {
    const val XIcon = "x_icon"
}
