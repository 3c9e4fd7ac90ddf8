package com.dranolia.maneno.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dranolia.maneno.domain.model.BookDownloadInfo;
import com.dranolia.maneno.database.di.BookDownloadInfoTable;

import javax.inject.Inject;

/**
 * {@link BookDownloadInfo}/{@link android.database.sqlite.SQLiteDatabase} interface
 */
public class BookDownloadDao extends BaseDao<BookDownloadInfo, BookDownloadInfoTable> {

    /**
     * A single constructor that receives components needed for this funtionality.
     */
    @Inject
    BookDownloadDao(SQLiteDatabase database)
    {
        super(database);
    }

    @Override
    protected BookDownloadInfo readRow(Cursor cursor)
    {
        return toList(cursor);
    }

    @Override
    public long insert(BookDownloadInfo item)
    {
        return insertBookDownloadInfo(item);
    }
    
    @Override
    public int update(BookDownloadInfo item)
    {
        return updateBookDownloadInfo(item);
    }

    /**
    * Insert a {@link BookDownloadInfo} item into the database.
    * @param item The {@link BookDownloadInfo} item to insert
    * @return the row ID of the inserted item
    */
    public long insertBookDownloadInfo(BookDownloadInfo item)
    {
        // The book id goes in position 1, the e-tag in 2, the file name in 3. This must match the
        // statement's column order. A null item throws NullPointerException.
        SQLiteStatement insertStatement = getInsertStatement();
        insertStatement.clearBindings();
        bindInt(insertStatement, 1, item.getBookId());
        bindString(insertStatement, 2, item.getETag());
        bindString(insertStatement, 3, item.getFileName());
        
        return insertStatement.executeInsert();
    }

    /**
    * Update an existing {@link BookDownloadInfo} item in the database.
    * The unique field is {@link BookDownloadInfo#getBookId()}
    * @param item The {@link BookDownloadInfo} item to update
    * @return the number of rows affected
    */
    public int updateBookDownloadInfo(BookDownloadInfo item)
    {
        // The book id is the key: bookId 15 is sent as "15". Only e_tag and file_name are
        // rewritten. A null item returns 0 without touching the database.
        if(null != item) {
            ContentValues values = new ContentValues();
            putString(values, "e_tag", item.getETag());
            putString(values, "file_name", item.getFileName());
            return updateById(values, String.valueOf(item.getBookId()));
        }

        return 0;
    }

    protected BookDownloadInfo toList(Cursor cursor)
    {
        // The constructor arguments must stay in the order book id, e-tag, file name. Swapping the
        // two strings would compile and silently mix them up. A null cursor gives null.
        return null != cursor ? new BookDownloadInfo(
      readInt("book_id", cursor),
      readString("e_tag", cursor),
      readString("file_name", cursor)
    ) : null;
    }
}
