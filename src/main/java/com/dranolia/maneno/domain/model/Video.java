/*
 * Holds one video entry that Gson reads from or writes to JSON, plus a local file path kept
 * outside the exposed fields. The lastModified string is parsed only when needed into epoch
 * milliseconds, so isNewer can order two entries by time; an empty or unparseable value counts as
 * 0.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.text.ParseException;
import java.util.Date;

public class Video {
    @Expose
    @SerializedName(value = "title")
    private String title;

    @Expose
    @SerializedName(value = "name")
    private String name;

    @Expose
    @SerializedName(value = "url")
    private String url;

    @Expose
    @SerializedName(value = "lastModified")
    private String lastModified;

    private String fileAbsolutePath;

    public String getFileAbsolutePath() {
        return fileAbsolutePath;
    }

    public void setFileAbsolutePath(String fileAbsolutePath) {
        this.fileAbsolutePath = fileAbsolutePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    // Tries the format with fractional seconds first, then without.
    private long getLastModifiedTime() {
        // A null or empty string skips parsing and yields 0, and so does a first parse that
        // returns null, because the second format is tried only after a ParseException.
        if (ManenoUtils.isNotEmpty((Object) this.lastModified)) {
            try {
                Date d = ManenoUtils.parseDate(this.lastModified, "yyyy-MM-dd'T'HH:mm:ss.SS");
                if (d != null) {
                    return d.getTime();
                }
            } catch (ParseException e1) {
                try {
                    Date d = ManenoUtils.parseDate(this.lastModified, "yyyy-MM-dd'T'HH:mm:ss");
                    if (d != null) {
                        return d.getTime();
                    }
                } catch (ParseException e2) {
                    // Both formats failed, so the trace is printed and the method falls through to
                    // 0.
                    e2.printStackTrace();
                }
            }

        }
        return 0;
    }

    /**
     * Equal times give false, including two values that both count as 0, and other must not be
     * null.
     */
    public boolean isNewer(Video other) {
        return this.getLastModifiedTime() > other.getLastModifiedTime();
    }
}
