/*
 * Wraps one mutable CustomApis value in a data class, which gives it value equality and copy.
 */
package com.velvino.core.config.model

data class AdConfigApis (

    var customapis: CustomApis

)
