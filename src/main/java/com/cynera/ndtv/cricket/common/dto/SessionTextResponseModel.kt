package com.cynera.ndtv.cricket.common.dto

/**
 * The app's name for the core session texts (day/night and normal session labels).
 */
open class SessionTextResponseModel : com.velvino.core.cricket.dto.SessionTextResponseModel()
