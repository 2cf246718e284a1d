/*
 * Holds a single shared string constant, the menu icon identifier.
 */
package com.fenrolix.core.widget

object Accessibility{
	const val MenuIcon = "menu_icon"
}
