/*
 * Room stores one row per distinct message, so a REPLACE insert overwrites its time.
 */
package com.velvino.core.db.roomdatabase

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notification_table")
class NotificationResponse {
    @ColumnInfo(name = "message")
    @PrimaryKey
    var message: String =""

    @ColumnInfo(name = "time")
    var time: Long = 0
}
