/*
 * Saves and loads help video entries. insert binds the title, URL, type, sequence, latest flag and
 * publish date by position, and readRow reads them back by column name. update always throws, so
 * rows are written only by insert.
 */
package com.dranolia.maneno.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dranolia.maneno.dao.BaseDao;
import com.dranolia.maneno.database.schema.HelpVideoTable;
import com.dranolia.maneno.domain.model.HelpVideo;

public class HelpVideoDao extends BaseDao<HelpVideo, HelpVideoTable> {
    public HelpVideoDao(SQLiteDatabase db, HelpVideoTable table) {
        super(db);
        this.table = table;
    }

    @Override
    public long insert(HelpVideo helpVideo) {
        SQLiteStatement statement = getInsertStatement();
        statement.clearBindings();

        bindString(statement, 1, helpVideo.getTitle());
        bindString(statement, 2, helpVideo.getUrl());
        bindInt(statement, 3, helpVideo.getVideoType());
        bindInt(statement, 4, helpVideo.getSequence());
        // The latest flag goes in through bindBoolean and is read back from the column "is_latest"
        // with readBoolean.
        bindBoolean(statement, 5, helpVideo.getLatest());
        // The publish date stays a string through bindString and readString rather than the date
        // helpers, so no date conversion happens in this class.
        bindString(statement, 6, helpVideo.getPublishDate());

        return statement.executeInsert();
    }

    @Override
    public int update(HelpVideo helpVideo) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected HelpVideo readRow(Cursor cursor) {
        // A null cursor returns null instead of an empty HelpVideo.
        if (cursor != null) {
            HelpVideo helpVideo = new HelpVideo();
            helpVideo.setTitle(readString("title", cursor));
            helpVideo.setUrl(readString("url", cursor));
            helpVideo.setVideoType(readInt("video_type", cursor));
            helpVideo.setSequence(readInt("sequence", cursor));
            helpVideo.setLatest(readBoolean("is_latest", cursor));
            helpVideo.setPublishDate(readString("publish_date", cursor));
            return helpVideo;
        } else {
            return null;
        }
    }

}
