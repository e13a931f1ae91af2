package com.ralreza.prototype.data.dao;

import android.arch.persistence.room.RoomDatabase;

/**
 * The app's Room database. Its entities and DAOs are not in these sources, so Room generates no
 * HLDatabase_Impl for it, and nothing that the app starts asks for it.
 */
public abstract class HLDatabase extends RoomDatabase {
}
