/*
 * SQLite open helper for the app database "maneno.db" at schema version 23. It takes one BaseTable
 * object per table and processes them in a fixed order: createTable on each when the database is
 * first created, and onUpgrade on each when a database with an older stored version is opened.
 * After the per-table upgrades it drops three obsolete tables for databases coming from a version
 * below 18.
 */
package com.dranolia.maneno.data2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dranolia.maneno.database.di.AppDataTable;
import com.dranolia.maneno.database.di.AuthenticationTable;
import com.dranolia.maneno.database.di.BaseTable;
import com.dranolia.maneno.database.di.BookDownloadInfoTable;
import com.dranolia.maneno.database.di.ColorCodesTable;
import com.dranolia.maneno.database.di.CountriesTable;
import com.dranolia.maneno.database.di.DragonColorsTable;
import com.dranolia.maneno.database.di.EquipmentImagesTable;
import com.dranolia.maneno.database.di.EquipmentTable;
import com.dranolia.maneno.database.di.EquipmentTierTable;
import com.dranolia.maneno.database.di.EquipmentTypeTable;
import com.dranolia.maneno.database.di.HelpVideoTypeTable;
import com.dranolia.maneno.database.di.LanguageTable;
import com.dranolia.maneno.database.di.SchoolTable;
import com.dranolia.maneno.database.di.TagsTable;
import com.dranolia.maneno.database.di.UserLevelTable;
import com.dranolia.maneno.database.di.UserTable;
import com.dranolia.maneno.database.di.VideosTable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ManenoDatabaseHelper extends SQLiteOpenHelper {

  /**
   * The order of this array is the order in which tables are created and upgraded.
   */
  private final BaseTable[] migrations;

  @Inject
  ManenoDatabaseHelper(Context context,
                       UserTable userTable,
                       AuthenticationTable authenticationTable,
                       AppDataTable appDataTable,
                       UserLevelTable userLevelTable,
                       TagsTable tagsTable,
                       CountriesTable countriesTable,
                       LanguageTable languageTable,
                       SchoolTable schoolTable,
                       ColorCodesTable colorCodesTable,
                       DragonColorsTable dragonColorsTable,
                       EquipmentTierTable equipmentTierTable,
                       EquipmentTypeTable equipmentTypeTable,
                       EquipmentTable equipmentTable,
                       EquipmentImagesTable equipmentImagesTable,
                       VideosTable videosTable,
                       HelpVideoTypeTable helpVideoTypeTable,
                       BookDownloadInfoTable bookDownloadInfoTable) {
    // Null selects the default cursor factory. Raising 23 makes SQLiteOpenHelper call onUpgrade on
    // existing databases the next time one is opened. A stored version above 23 goes to
    // onDowngrade, which this class does not override.
    super(context, "maneno.db", null, 23);
    migrations = new BaseTable[]{
        userTable,
        authenticationTable,
        appDataTable,
        userLevelTable,
        tagsTable,
        countriesTable,
        languageTable,
        schoolTable,
        colorCodesTable,
        dragonColorsTable,
        equipmentTierTable,
        equipmentTypeTable,
        equipmentTable,
        equipmentImagesTable,
        videosTable,
        helpVideoTypeTable,
        bookDownloadInfoTable
    };
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // This runs only when the database does not exist yet, so no table's onUpgrade runs on a fresh
    // install.
    for (BaseTable migration : migrations) {
      migration.createTable(db);
    }
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Every table object receives the same version pair; e.g. upgrading from 17 to 23 passes (17,
    // 23) to all seventeen tables in array order.
    for (BaseTable migration : migrations) {
      migration.onUpgrade(db, oldVersion, newVersion);
    }
    // Schemas older than version 18 still contain these statistics tables
    if (oldVersion < 18) {
      // IF EXISTS keeps each drop harmless when the table is already gone. For a database at
      // version 20 this whole block is skipped.
      db.execSQL("DROP TABLE IF EXISTS reading_session");
      db.execSQL("DROP TABLE IF EXISTS audio_file_statistics");
      db.execSQL("DROP TABLE IF EXISTS reading_page_statistics");
    }
  }
}
