/*
 * Lists the two press states that rememberSegmentedControlState switches between.
 */
package com.fenrolix.library.fds.parts.segmentedControl

public sealed class SegmentedControlState {
    public data object Enabled : SegmentedControlState()

    /** Pressed */
    public data object Pressed : SegmentedControlState()
}
