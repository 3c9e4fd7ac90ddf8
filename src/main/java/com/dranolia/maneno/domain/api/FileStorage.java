/*
 * Declares the file operations the domain layer relies on: finding a narration's file by a type
 * string, importing a file under a new name, writing or storing an InputStream at a path,
 * deleting, renaming, unzipping a narration archive, listing and finding files, and resolving
 * paths. Ten of its seventeen methods declare IOException. The seven lookups (listFiles,
 * findFiles, fileExists, getFile, resolvePath, getFileFor and getTempFile) declare none.
 */
package com.dranolia.maneno.domain.api;

import com.dranolia.maneno.domain.model.narration.NarrationMeta;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public interface FileStorage {

    File getNarrationFile(NarrationMeta narrationMeta, String type) throws IOException;

    File importFile(File file, String fileName) throws IOException;

    File writeFile(String path, InputStream data) throws IOException;

    /**
     * Same as the two-argument writeFile, except that it takes an explicit append flag.
     */
    File writeFile(String path, InputStream data, boolean append) throws IOException;

    boolean deleteFile(File file) throws IOException;

    boolean deleteFile(String path) throws IOException;

    File renameFile(File oldFile, String newName) throws IOException;

    File saveFile(String path, InputStream data) throws IOException;

    void unzipNarration(File file) throws IOException;

    File[] listFiles(String path);

    File storeFile(String path, InputStream data) throws IOException;

    List<File> findFiles(String path);

    boolean fileExists(String path);

    File getFile(String path);

    String resolvePath(String path);

    File getFileFor(String path);

    File getTempFile(String fileName);
}
