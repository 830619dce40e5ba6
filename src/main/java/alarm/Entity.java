package alarm;

import android.content.ContentValues;

import com.cylerex.skradio.MyApplication;

/**
 * One row of one table, read and written through the app's database component
 * (app.storage.RadioRepository). getContentValues holds the columns to write, without the id column
 * where the database assigns the id.
 */
public abstract class Entity {
    public abstract int getId();

    public abstract void setId(int id);

    public abstract String getTableName();

    public abstract String getIdColumn();

    public abstract ContentValues getContentValues();

    public void insert() {
        // How the id is handled follows getContentValues: subclasses either write it or leave it
        // to the database.
        MyApplication.Companion.getComponent().insertEntity(this);
    }

    public void update() {
        MyApplication.Companion.getComponent().updateEntity(this);
    }

    public void delete() {
        MyApplication.Companion.getComponent().deleteEntity(this);
    }

    // Updates the row with this id, or inserts a new one when there is none.
    public void save() {
        // Any row that selectEntity returns counts as present. An empty result leads to insert.
        if (MyApplication.Companion.getComponent().selectEntity(this).isEmpty()) insert();
        else update();
    }
}
