// Plain stand-in for Firebase's start-up provider (not served here): when the app process starts,
// the instance id has made its token, so the app's service for com.google.firebase.INSTANCE_ID_EVENT
// is started to take it (see FirebaseInstanceIdService).
package com.google.firebase.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

public class FirebaseInitProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        try {
            getContext().startService(new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(getContext().getPackageName()));
        } catch (RuntimeException e) {
            // A process started in the background may not start services; the token then waits
            // for the next start.
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
