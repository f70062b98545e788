/*
 * Wraps a single EntityDataClass under the property name entity.
 */
package com.cynera.ndtv.cricket.common.dto

data class EntityTopDataClass(
    val entity: EntityDataClass
)
