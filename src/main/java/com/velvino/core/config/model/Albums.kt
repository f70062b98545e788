/*
 * Wraps one mutable PhotoResults value, taken from the photos DTO package, in a data class.
 */
package com.velvino.core.config.model

import com.velvino.core.Photos.dto.PhotoResults

data class Albums (

    var results: PhotoResults
)
