package com.fenrolix.core.base

/**
 * An RO that a screen may draw as a loading placeholder.
 */
interface BasePlaceHolderRO {
    val showPlaceHolder: Boolean

    /**
     * Builds an RO from its VO: the placeholder RO while the VO says it still needs one, the full
     * RO otherwise.
     */
    abstract class Factory<VO, RO : BasePlaceHolderRO> {
        abstract fun VO.isNeedToShowPlaceHolder(): Boolean
        abstract fun VO.placeholderRO(): RO
        abstract fun VO.createRO(): RO

        fun create(vo: VO): RO = if (vo.isNeedToShowPlaceHolder()) vo.placeholderRO() else vo.createRO()
    }
}
