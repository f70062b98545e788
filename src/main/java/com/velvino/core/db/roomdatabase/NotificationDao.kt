/*
 * Room data access for notification_table; every method suspends, so calls must run inside a
 * coroutine.
 */
package com.velvino.core.db.roomdatabase

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface NotificationDao {

    @Query("SELECT * FROM notification_table")
    suspend fun loadAllByPayload(): List<NotificationResponse>

    /**
     * Without wildcards in the argument, LIKE matches the whole message, ignoring ASCII case, and
     * yields the first row or null.
     */
    @Query("SELECT * FROM notification_table WHERE message LIKE :request LIMIT 1")
    suspend fun findByNotificationPayload(request: String?):NotificationResponse?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNotificationPayload(vararg users: NotificationResponse)

    /**
     * Rows are matched by the message key; unmatched rows are skipped.
     */
    @Update
    suspend fun updateNotificationPayload(vararg users: NotificationResponse)

    @Query("DELETE FROM notification_table")
    suspend fun delete()
}
