package app.quotes.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import models.AboutDetails;

/** Keeps the last app details (AppConfig.aboutDetails) in SQLite for offline starts. */
public final class AboutDetailsStore extends SQLiteOpenHelper {
    static final String[] COLUMNS = {"app_name", "app_logo", "app_description", "app_version", "app_company",
            "app_contact", "app_email", "app_website"};

    public AboutDetailsStore(Context context) {
        super(context, "quotes_config.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS about (app_name TEXT, app_logo TEXT, app_description TEXT,"
                + " app_version TEXT, app_company TEXT, app_contact TEXT, app_email TEXT, app_website TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Puts the saved details into AppConfig.aboutDetails; false when none were saved. */
    public boolean loadSavedConfig() {
        try (Cursor row = getReadableDatabase().query("about", COLUMNS, null, null, null, null, null)) {
            if (!row.moveToFirst()) {
                return false;
            }
            AppConfig.aboutDetails = new AboutDetails(row.getString(0), row.getString(1), row.getString(2),
                    row.getString(3), row.getString(4), row.getString(5), row.getString(6), row.getString(7));
            return true;
        }
    }

    /** At start: the saved details, if any, until the server sends new ones. */
    public void load() {
        loadSavedConfig();
    }

    /** No network: the saved details stand. */
    public void onOffline() {
        loadSavedConfig();
    }

    /** The details just fetched are current: they replace the saved ones. */
    public void onVersionCurrent() {
        AboutDetails about = AppConfig.aboutDetails;
        String[] values = {about.appName, about.logoUrl, about.aboutHtml, about.appVersion, about.companyName,
                about.contactInfo, about.emailAddress, about.siteUrl};
        ContentValues row = new ContentValues();
        for (int i = 0; i < COLUMNS.length; i++) {
            row.put(COLUMNS[i], values[i]);
        }
        SQLiteDatabase db = getWritableDatabase();
        db.delete("about", null, null);
        db.insert("about", null, row);
    }
}
