/*
 * Lists the four icon button hierarchies, each a stateless data object singleton.
 */
package com.fenrolix.library.fds.parts.iconButton

/**
 * 아이콘 버튼의 계층 정의
 */
sealed class IconButtonHierarchy {
    data object Primary : IconButtonHierarchy()
    data object Secondary : IconButtonHierarchy()
    data object Tertiary : IconButtonHierarchy()
    data object Quaternary : IconButtonHierarchy()
}
