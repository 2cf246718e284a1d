/*
 * Lists which conversion form amount was edited and maps each constant to the entity case of the
 * same name.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

import com.fenrolix.android.entities.conversion.ConversionFormAmountEditedTypeEntity

enum class ConversionFormAmountEditedTypePresentation {
    NONE,
    PERCENT,
    FROM,
    TO,
    ;

    /**
     * Exhaustive when without else: a new constant fails to compile until it is mapped here.
     */
    fun toEntity(): ConversionFormAmountEditedTypeEntity = when (this) {
        FROM -> ConversionFormAmountEditedTypeEntity.From
        TO -> ConversionFormAmountEditedTypeEntity.To
        PERCENT -> ConversionFormAmountEditedTypeEntity.Percent
        NONE -> ConversionFormAmountEditedTypeEntity.None
    }
}
