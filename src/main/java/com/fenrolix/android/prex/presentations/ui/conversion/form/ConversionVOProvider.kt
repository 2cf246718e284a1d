/*
 * Supplies the conversion state object that the form handlers read.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

import com.fenrolix.android.entities.conversion.ConversionVO

interface ConversionVOProvider {
    val conversionVO: ConversionVO
}
