/*
 * Tells the icon preview whether to load a drawable as vector or bitmap.
 */
package com.fenrolix.library.fds.foundation.icon

enum class ImgType {
    VECTOR,
    PNG,
}
