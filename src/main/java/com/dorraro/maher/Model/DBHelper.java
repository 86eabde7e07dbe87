package com.dorraro.maher.Model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorraro.maher.GlobalVariable;
import com.dorraro.maher.Status;

import java.util.ArrayList;

// Stores and reads status rows, manages the favorites table, and supplies the list of category names.
public class DBHelper extends SQLiteOpenHelper {
    ArrayList<Status> status = new ArrayList<>();

    public DBHelper(Context context) {
        super(context, "maher.db", null, 1);
    }

    /**
     * A status is stored once under its statusId, and a favorite once under the statusId it marks.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table status (statusId integer primary key, status text, categoryId integer, created_at text)");
        db.execSQL("create table favoritesId (statusId integer unique)");
        insertStatus(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists status");
        db.execSQL("drop table if exists favoritesId");
        onCreate(db);
    }


    /**
     * Uses the caller's database handle. An empty status list inserts nothing.
     */
    public void insertStatus(SQLiteDatabase db)  {

        for (int i = 0; i< status.size(); i++){


            ContentValues value = new ContentValues();
            value.put("statusId",status.get(i).getStatusId());
            value.put("status",status.get(i).getStatusText());
            value.put("categoryId",status.get(i).getCategoryId());
            value.put("created_at",status.get(i).getCreated_at());

            db.insert("status",null,value);

        }


    }


    public ArrayList<Status> retriveStatusByCategory(int CatID)  {


        // Side effect: every lookup also updates the global current category, even when it finds
        // no rows.
        GlobalVariable.getContext().setglobalCategoryId(CatID); //set the current category id to the global variable

        String cat = Integer.toString(CatID);


        // Newest first: a higher statusId comes earlier. No match gives an empty list.
        Cursor cursor = getReadableDatabase().rawQuery(
                "select * from status where categoryId="+cat+" order by statusId desc",null);
        cursor.moveToFirst();
        ArrayList<Status> array_list = new ArrayList<>();
        //The returned Cursor is initialized at a "virtual" position before
        // the first entry, so this position must be advanced to the actual first
        // entry before the data can be read. moveToFirst() does this for you.
        while(cursor.isAfterLast() == false){
                array_list.add(new Status(cursor.getString(cursor.getColumnIndex("status")),
                        cursor.getInt(cursor.getColumnIndex("statusId")),
                        cursor.getInt(cursor.getColumnIndex("categoryId")),
                        cursor.getString(cursor.getColumnIndex("created_at"))));

            cursor.moveToNext();
        }
        cursor.close();


        return array_list;

    }


    /**
     * favoritesId keeps each statusId once, so adding a favorite again stores nothing.
     */
    public void addToFavorites(int statusId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("statusId", statusId);


        db.insert("favoritesId",null,values);

    }



    /**
     * True when at least one favorite row matches this status.
     */
    public boolean isFavorite(int statusId){
        Cursor cursor = getReadableDatabase().rawQuery(
                "select * from favoritesId where statusId="+Integer.toString(statusId),null);

        if (cursor.getCount()<=0) {
            cursor.close();
            return false;
        }

        cursor.close();
        return true;

    }

    public ArrayList<Status> retrieveFavorites() {

        // No ORDER BY, so favorites come back in whatever order the status table yields.
        Cursor cursor = getReadableDatabase().rawQuery(
                "select * from status where statusId in (select statusId from favoritesId)",null);
        cursor.moveToFirst();
        ArrayList<Status> array_list = new ArrayList<>();
        //The returned Cursor is initialized at a "virtual" position before
        // the first entry, so this position must be advanced to the actual first
        // entry before the data can be read. moveToFirst() does this for you.
        while(cursor.isAfterLast() == false){
            array_list.add(new Status(cursor.getString(cursor.getColumnIndex("status")),
                    cursor.getInt(cursor.getColumnIndex("statusId")),
                    cursor.getInt(cursor.getColumnIndex("categoryId")),
                    cursor.getString(cursor.getColumnIndex("created_at"))));

            cursor.moveToNext();
        }
        cursor.close();


        return array_list;

    }



    public int numberOfRows(){
        SQLiteDatabase db = this.getReadableDatabase();
        // queryNumEntries returns a long, which is narrowed to int.
        int numRows = (int) DatabaseUtils.queryNumEntries(db, "favoritesId");
        return numRows;
    }
    public void removeFromFavorites(int statusId){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("favoritesId",
                "statusId = ? ",
                new String[] { Integer.toString(statusId) });


    }


    public void insertStatusFromService(ArrayList<Status> newStatus) {

        if (newStatus.size()==0)
            return;



       SQLiteDatabase db = this.getWritableDatabase();


        // Each row is inserted on its own, with no transaction, so a failure partway leaves the
        // earlier rows stored.
        for (int i = 0 ;i<newStatus.size();i++){
            ContentValues value = new ContentValues();

            value.put("statusId", newStatus.get(i).getStatusId());
            // '@' in the service text marks a line break
            value.put("status", newStatus.get(i).getStatusText().replace('@','\n'));
            value.put("categoryId", newStatus.get(i).getCategoryId());
            value.put("created_at", newStatus.get(i).getCreated_at());
            db.insert("status", null, value);



        }

      // Records the id of the last element in the list, not the largest id, so this relies on the
      // service delivering rows in ascending order. The empty check above ensures there is at
      // least one element here.
      GlobalVariable.getContext().setLastStatusId(newStatus.get(newStatus.size()-1).getStatusId());


    }


    /**
     * Builds a new list on each call, so callers may modify it.
     */
    public static ArrayList<String> getAllcategories() {
        ArrayList<String> categories = new ArrayList<>();

        categories.add("حالات مُشكلة");
        categories.add("حالات عشق");
        categories.add("حالات الصباح");
        categories.add("حالات حزينة");
        categories.add("حالات مضحكة");
        categories.add("حالات إسلامية");
        categories.add("حالات يوم الجمعة");
        categories.add("حالات شهر رمضان");
        categories.add("حالات عيدية");
        categories.add("حالات عائلية");
        categories.add("حالات المساء");
        categories.add("حالات شعرية");



        return categories;
    }



}
