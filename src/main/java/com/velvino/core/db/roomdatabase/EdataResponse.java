package com.velvino.core.db.roomdatabase;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The last good body of an election-data (edata) request, kept by its URL.
 */
@Entity(tableName = "edata_table")
public class EdataResponse {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "request_url")
    public String requestUrl = "";

    @ColumnInfo(name = "edata_response", typeAffinity = ColumnInfo.BLOB)
    public byte[] edataResponse;
}
