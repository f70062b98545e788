/*
 * Room queries on edata_table, one stored response per request URL.
 */
package com.velvino.core.db.roomdatabase;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface EdataDao {

    /**
     * REPLACE: since request_url is the primary key, saving a URL again overwrites its earlier
     * body.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEdata(EdataResponse response);

    /** Null when nothing is stored for the URL. */
    @Query("SELECT * FROM edata_table WHERE request_url = :requestUrl LIMIT 1")
    EdataResponse findByRequestUrl(String requestUrl);

    @Query("DELETE FROM edata_table")
    void delete();
}
