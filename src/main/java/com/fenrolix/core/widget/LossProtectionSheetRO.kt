/*
 * Wraps a protected amount as preformatted text, with a shared empty default.
 */
package com.fenrolix.core.widget

data class LossProtectionSheetRO(
	val protectedAmount : String
){
	companion object{
		val empty = LossProtectionSheetRO("")
	}
}
