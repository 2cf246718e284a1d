/*
 * Sets a normalized id as the contentDescription semantics. The id is lowercased, and any
 * character that is not a digit, a letter from a to z, whitespace or underscore is removed. Each
 * remaining whitespace character is then replaced by an underscore. A null id adds no description.
 */
package com.fenrolix.core.ext

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import kotlin.text.Regex

private val AIDRegex = Regex("[^0-9a-z\\s_]") // non-alphameric chars
/**
 * Each match becomes one underscore, so "a  b" becomes "a__b".
 */
private val AIDSpaceUnderscoreRegex = Regex("[\\s+]|[_+]") // whitespace, underscore and plus chars

/**
 * "Save Button!" becomes "save button!", then "save button", then "save_button".
 */
private fun String.replaceWithAIDRegex(): String {
		val stringLowerCase = this.lowercase()
		val replacedString = AIDRegex.replace(stringLowerCase, "")
		val spaceUnderscoreRegex = AIDSpaceUnderscoreRegex.replace(replacedString, "_")
		return spaceUnderscoreRegex
}

fun Modifier.taid(id: String? = null): Modifier {
		return composed(
				fullyQualifiedName = "com.fenrolix.core.ext.taid",
				key1 = id,
				factory = {
						semantics(
								properties = remember<SemanticsPropertyReceiver.() -> Unit>(id) {
										{ if (id != null) id.replaceWithAIDRegex()?.let { this.contentDescription = it } }
								}
						)
				}
		)
}
