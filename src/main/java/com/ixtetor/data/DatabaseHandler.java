package com.ixtetor.data;

import java.util.ArrayList;
import java.util.List;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database: one table of the baby names, filled by ChildData's seeding methods
 * and read back into ChildData.childList.
 */
public class DatabaseHandler extends SQLiteOpenHelper
{
    private static final String DATABASE_NAME = "babyNames.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAMES = "names";

    public DatabaseHandler(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("CREATE TABLE " + TABLE_NAMES + " (id INTEGER PRIMARY KEY, name TEXT, meaning TEXT,"
                + " gender INTEGER, favorite INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Version 1 is the only schema so far.
    }

    /**
     * Stores one child as a new row; the values go in as parameters, never as SQL text.
     */
    public void addName(Child child)
    {
        ContentValues values = new ContentValues();
        values.put("name", child.getName());
        values.put("meaning", child.getMeaning());
        values.put("gender", child.getGender());
        values.put("favorite", child.isFavorite());
        getWritableDatabase().insert(TABLE_NAMES, null, values);
    }

    public long getNamesCount()
    {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_NAMES);
    }

    /**
     * Returns every stored child, in the order the rows were added.
     */
    public List<Child> getAllNames()
    {
        List<Child> children = new ArrayList<Child>();
        Cursor cursor = getReadableDatabase().query(TABLE_NAMES, new String[] {"name", "meaning", "gender", "favorite"},
                null, null, null, null, "id");
        while(cursor.moveToNext())
        {
            children.add(new Child(cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3)));
        }
        cursor.close();
        return children;
    }
}
