/*
 * Room database holding only edata_table, opened once and shared.
 */
package com.velvino.core.db.roomdatabase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Room store of election-data responses, served when a later request fails.
 */
@Database(entities = {EdataResponse.class}, version = 1, exportSchema = false)
public abstract class EdataAppDatabase extends RoomDatabase {

    // volatile so the double-checked lock in getDatabase never hands another thread a half-built
    // instance.
    private static volatile EdataAppDatabase sInstance;

    public abstract EdataDao edataDao();

    public static EdataAppDatabase getDatabase(Context context) {
        if (sInstance == null) {
            synchronized (EdataAppDatabase.class) {
                if (sInstance == null) {
                    // allowMainThreadQueries stops Room from throwing when DAO calls run on the UI
                    // thread.
                    sInstance = Room.databaseBuilder(context.getApplicationContext(), EdataAppDatabase.class, "edata_database")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return sInstance;
    }
}
