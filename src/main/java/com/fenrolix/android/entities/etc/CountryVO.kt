/*
 * Pairs a country name with a number, both kept as strings.
 */
package com.fenrolix.android.entities.etc

data class CountryVO(
    val name: String,
    val number: String
)
