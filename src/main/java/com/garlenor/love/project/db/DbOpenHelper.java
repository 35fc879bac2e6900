package com.garlenor.love.project.db;

import android.content.Context;

import app.database.AppDaoMaster;

/**
 * Opens the app database; tables are created by AppDaoMaster.OpenHelper on first use.
 */
public class DbOpenHelper extends AppDaoMaster.OpenHelper {
    /**
     * name is the database file the helper opens or creates.
     */
    public DbOpenHelper(Context context, String name) {
        super(context, name);
    }
}
