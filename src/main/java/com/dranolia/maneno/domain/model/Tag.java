/*
 * A library filter tag that carries a type id, a reading level, a parent tag id and a sort key,
 * all read from JSON by Gson. The TYPE_ID constants name the known tag types, and typeIdIs checks
 * a tag against one of them.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tag extends LibraryFilter {
    public static final Integer TYPE_ID_CATEGORY = 1;
    public static final Integer TYPE_ID_DIFFICULTY = 2;
    public static final Integer TYPE_ID_LENGTH = 4;
    public static final Integer TYPE_ID_SERIES = 7;
    public static final Integer TYPE_ID_AUTHOR = 1513;

    @Expose
    @SerializedName("tagTypeId")
    private Integer tagTypeId;

    @Expose
    @SerializedName("readingLevel")
    private Integer readingLevel;

    @Expose
    @SerializedName("parentTagId")
    private Integer parentTagId;

    @Expose
    @SerializedName("sortKey")
    private Integer sortKey;

    public Tag() {
        super();
    }

    public Tag(Integer id, String name, Integer tagTypeId) {
        super();
        setId(id);
        setName(name);
        setTagTypeId(tagTypeId);
    }

    public Integer getTagTypeId() {
        return tagTypeId;
    }

    public void setTagTypeId(Integer tagTypeId) {
        this.tagTypeId = tagTypeId;
    }

    public Integer getReadingLevel() {
        return readingLevel;
    }

    public void setReadingLevel(Integer readingLevel) {
        this.readingLevel = readingLevel;
    }

    public Integer getParentTagId() {
        return parentTagId;
    }

    public void setParentTagId(Integer parentTagId) {
        this.parentTagId = parentTagId;
    }

    public Integer getSortKey() {
        return sortKey;
    }

    public void setSortKey(Integer sortKey) {
        this.sortKey = sortKey;
    }

    /**
     * Returns false for a null argument and for a tag whose own type id is null; for example, a
     * tag of type 7 matches TYPE_ID_SERIES.
     */
    public boolean typeIdIs(Integer categoryId) {
        return categoryId != null && categoryId.equals(tagTypeId);
    }

    /**
     * Tags are equal when their ids match, whatever their names or types are. A tag with a null id
     * equals no tag, not even itself.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Tag && getId() != null && getId().equals(((Tag) obj).getId());
    }

    /**
     * Returns the inherited name, so a tag without a name turns into null here.
     */
    @Override
    public String toString() {
        return getName();
    }
}
