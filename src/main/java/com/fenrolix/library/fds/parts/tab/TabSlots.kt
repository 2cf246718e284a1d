/*
 * Keys for a tab row's three slots: tabs, divider and indicator.
 */
package com.fenrolix.library.fds.parts.tab

internal enum class TabSlots { Tabs, Divider, Indicator }
