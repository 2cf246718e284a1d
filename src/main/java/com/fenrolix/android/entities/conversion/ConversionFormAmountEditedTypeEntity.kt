/*
 * Which conversion form input was edited; From and To both count as text fields.
 */
package com.fenrolix.android.entities.conversion

enum class ConversionFormAmountEditedTypeEntity {
    From, To, Percent, None,
    ;

    val isFrom: Boolean get() = this == From
    val isTo: Boolean get() =  this == To
    val isTextField: Boolean get() = this == From || this == To
    val isPercent: Boolean get() = this == Percent
}
