/*
 * Creates, reads and deletes files in the app's private storage. A "narrations" folder is made at
 * construction and a "videos" folder when first needed. Most methods resolve a relative name
 * against getFilesDir(), but saveFile takes its path as given, and the appending writeFile and
 * getTempFile use getCacheDir(). Streams are copied into files with Guava byte sinks, zip archives
 * are unpacked into a folder through ManenoUtils, and narration metadata is written as JSON with
 * the injected Gson. Lookups return null instead of throwing when the target is absent.
 */
package com.dranolia.maneno.data;

import android.content.Context;

import com.google.common.io.FileWriteMode;
import com.google.common.io.Files;
import com.google.gson.Gson;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.domain.model.narration.NarrationMeta;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FileStorage implements com.dranolia.maneno.domain.api.FileStorage {

    /**
     * Set by field injection after the constructor returns, so it is null inside the constructor;
     * only getNarrationFile uses it.
     */
    @Inject
    Gson gson;
    private Context context;

    @Inject
    public FileStorage(Context context) {
        this.context = context;
        // Makes sure narrations exists before renameFile and getNarrationFile write into it; mkdir
        // creates just this one level under the files directory.
        File directory = new File(context.getFilesDir(), "narrations");
        if (!directory.exists()) {
            directory.mkdir();
        }
    }

    @Override
    public File writeFile(String fname, InputStream is) throws IOException {
        // writeFrom copies every byte of the stream and replaces any earlier content; it does not
        // close the stream, so the caller still owns it.
        File f = new File(context.getFilesDir(), fname);
        Files.asByteSink(f).writeFrom(is);
        return f;
    }

    @Override
    public File saveFile(String filename, InputStream in) throws IOException {
        // The name is used as a path exactly as given, not placed under the files directory; a
        // relative name resolves against the process working directory.
        File f = new File(filename);
        Files.asByteSink(f).writeFrom(in);
        return f;
    }

    @Override
    public File importFile(File sourceZip, String destination) throws IOException {
        // Unpacks into getFilesDir()/destination, creating that folder if needed, and returns the
        // folder rather than any extracted entry.
        File f = new File(context.getFilesDir(), destination);
        if (!f.exists()) {
            f.mkdir();
        }
        ManenoUtils.extractZip(sourceZip, f);
        return f;
    }


    @Override
    public boolean deleteFile(String fname) throws IOException {
        File f = new File(context.getFilesDir(), fname);
        f.exists();
        // Returns false when nothing was there or the delete failed; a directory that still has
        // entries is not removed.
        return f.delete();
    }

    @Override
    public boolean deleteFile(File f) throws IOException {
        if (f != null) {
            return f.delete();
        }
        return false;
    }

    @Override
    public File[] listFiles(String directory) {
        File f = new File(context.getFilesDir(), directory);
        f.exists();
        // listFiles gives null, not an empty array, when the path is not a readable directory.
        return f.listFiles();
    }

    @Override
    public List<File> findFiles(String category) {
        List<File> ret = new ArrayList<>();
        File rootFile = new File(context.getFilesDir(), category);
        // A missing category, or one that is a plain file, gives an empty list rather than null.
        if (rootFile.exists() && rootFile.isDirectory()) {
            String path = rootFile.getAbsolutePath();
            collectFiles(path, ret);
        }
        return ret;
    }

    /**
     * Depth-first walk that adds every regular file under path and descends into subdirectories
     * without adding the directories themselves; for example, a.json next to sub/b.mp3 yields both
     * files.
     */
    private void collectFiles(String path, List<File> files) {
        for (File f : new File(path).listFiles()) {
            if (f.isFile()) {
                files.add(f);
            } else if (f.isDirectory()) {
                collectFiles(f.getAbsolutePath(), files);
            }
        }
    }

    @Override
    public boolean fileExists(String fname) {
        File f = new File(context.getFilesDir(), fname);
        f.exists();
        return f.exists();
    }

    @Override
    public File getFile(String path) {
        File f = new File(context.getFilesDir(), path);
        if (!f.exists()) {
            return null;
        }
        return f;
    }

    @Override
    public String resolvePath(String filename) {
        File f = new File(context.getFilesDir(), filename);
        if (!f.exists()) {
            return null;
        }
        // Returns the folder that holds the file, so "narrations/x.json" gives
        // <filesDir>/narrations; gives null when the file does not exist.
        return f.getParent();
    }

    @Override
    public File storeFile(String fname, InputStream src) throws IOException {
        // The videos folder is built here, on first use, because the constructor only creates
        // narrations.
        File video = new File(context.getFilesDir(), "videos");
        if (!video.exists()) {
            video.mkdir();
        }
        return writeFile("videos" + File.separator + fname, src);
    }

    @Override
    public File getFileFor(String fname) {
        // Null when narrations has no entry with this name.
        return getFile("narrations" + File.separator + fname);
    }

    @Override
    public void unzipNarration(File f) throws IOException {
        importFile(f, "narrations");
    }

    @Override
    public File renameFile(File f, String name) throws IOException {
        if (f != null && f.exists()) {
            // Copies f into narrations under the new name, overwriting any file already there, and
            // leaves the source where it was; returns null if f is null or missing.
            File dest = new File(context.getFilesDir(), "narrations" + File.separator + name);
            Files.copy(f, dest);
            return dest;
        }
        return null;
    }

    @Override
    public File getNarrationFile(NarrationMeta narrationMeta, String name) throws IOException {
        // Serializes the metadata as JSON into narrations/name, replacing earlier content, and
        // returns that file.
        File f = new File(context.getFilesDir(), "narrations" + File.separator + name);
        FileWriter writer = new FileWriter(f);
        gson.toJson(narrationMeta, writer);
        writer.close();
        return f;
    }

    @Override
    public File writeFile(String fname, InputStream is, boolean append) throws IOException {
        // Unlike the two-argument writeFile, this writes to the cache directory; with append set,
        // bytes go after existing content, so two 3-byte writes leave 6 bytes, otherwise the file
        // is truncated first.
        File f = new File(context.getCacheDir(), fname);
        if (append) {
            Files.asByteSink(f, FileWriteMode.APPEND).writeFrom(is);
        } else {
            Files.asByteSink(f).writeFrom(is);
        }
        return f;
    }

    @Override
    public File getTempFile(String fname) {
        // Reads back from the same cache directory the appending writeFile uses, returning null
        // for a name never written there.
        File f = new File(context.getCacheDir(), fname);
        if (!f.exists()) {
            return null;
        }
        return f;
    }
}
