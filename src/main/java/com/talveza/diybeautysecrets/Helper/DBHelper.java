/*
 * Reads the tips from a SQLite file that ships ready-made and is copied into the app's database
 * folder by the main screen, so onCreate and onUpgrade build nothing themselves. getBeautyList
 * opens its own read-write handle through openDatabase, turns every row of the beauty table into a
 * beauty object, and closes the handle again. Each call is therefore a full open, read and close
 * cycle.
 */
package com.talveza.diybeautysecrets.Helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talveza.diybeautysecrets.Model.beauty;

import java.util.ArrayList;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {

    public static final int DB_VERSION = 1;
    public static final String DB_LOCATION = "/data/data/com.talveza.diybeautysecrets/databases/";
    public static final String DB_NAME = "beauty_tips2.db";
    SQLiteDatabase sqLiteDatabase;
    private Context mContext;



    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.mContext = context;

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Opens the file directly by path rather than through the helper, so the file must already
     * exist. A handle that is still open is reused instead of opening a second one.
     */
    public void openDatabase(){
        String dbPath = mContext.getDatabasePath(DB_NAME).getPath();

        if (sqLiteDatabase != null && sqLiteDatabase.isOpen()){
            return;
        }
        sqLiteDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public void closeDatabase(){
        if (sqLiteDatabase != null){
            // The handle opened in openDatabase is closed here; close() on the helper closes only
            // the helper's own connection.
            sqLiteDatabase.close();
            close();
        }
    }

    public List<beauty> getBeautyList(){
        String sql = "SELECT * from beauty";
        List<beauty> beauties = new ArrayList<>();
        openDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);

        // Columns are looked up by name, so the loop depends on the table having _id, secret,
        // caption, tips and pic columns, not on their order.
        while (cursor.moveToNext()){
            int id = cursor.getInt(cursor.getColumnIndex("_id"));
            String secret = cursor.getString(cursor.getColumnIndex("secret"));
            String caption = cursor.getString(cursor.getColumnIndex("caption"));
            String tips = cursor.getString(cursor.getColumnIndex("tips"));
            String pic = cursor.getString(cursor.getColumnIndex("pic"));
            beauty beauty = new beauty(id , secret , caption , tips, pic);
            beauties.add(beauty);
        }
        cursor.close();
        closeDatabase();
        return beauties;
    }

}
