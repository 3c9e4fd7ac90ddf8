/*
 * Holds one book's data as mapped by Gson, plus local reading state that the app fills in. Fields
 * carrying @Expose and @SerializedName take their values from the JSON keys named there; the other
 * fields are set through their setters. Several values are derived rather than stored: the total
 * page count, reading progress, last-read date and a difficulty color code. The fits* methods are
 * filter tests over tags, languages, levels, read status, format and a text query. The tag methods
 * resolve ids through a caller-supplied map from tag id to Tag.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dranolia.maneno.domain.model.tasks.Task;
import com.dranolia.maneno.domain.util.CollectionUtils;
import com.dranolia.maneno.domain.util.DateUtils2;
import com.dranolia.maneno.domain.util.Functions;
import com.dranolia.maneno.domain.util.ListUtils;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.domain.util.StringUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class BookInfo extends BaseBook {

    private boolean hasFixedLayout;

    @Expose
    @SerializedName("type")
    private BookType type;

    @Expose
    @SerializedName("authorId")
    private Integer authorId;

    @Expose
    @SerializedName("authorName")
    private String authorName;

    @Expose
    @SerializedName("summary")
    private String summary;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("isAudioTrackAvailable")
    private Boolean isAudioTrackAvailable;

    @Expose
    @SerializedName("isAvailable")
    private Boolean isAvailable;

    @Expose
    @SerializedName("tagList")
    private List<Integer> tagList;

    @Expose
    @SerializedName("manenosChoice")
    private Boolean manenosChoice;

    /**
     * Filled from the JSON key totalPages; getTotalPages uses it only when totalPagesCalc is null.
     */
    @Expose
    @SerializedName("totalPages")
    private Integer totalPagesInfo;

    @Expose
    @SerializedName("languageId")
    private Integer languageId;

    @Expose
    @SerializedName("totalWordCount")
    private Integer totalWordCount;

    @Expose
    @SerializedName("thumbnailUrl")
    private String thumbnailUrl;

    @Expose
    @SerializedName("audioSummaryUrl")
    private String audioSummaryUrl;

    @Expose
    @SerializedName("maxDifficultyByTags")
    private Integer maxDifficultyByTags;

    /**
     * The JSON key is subscriptionId, but the field holds the enum; getSubscriptionTypeId and
     * setSubscriptionTypeId convert between the two.
     */
    @Expose
    @SerializedName("subscriptionId")
    private SubscriptionType subscriptionType;

    @Expose
    @SerializedName("subscriptionName")
    private String subscriptionName;

    @Expose
    @SerializedName("releaseDate")
    private Date releaseDate;

    @Expose
    @SerializedName("purgeDate")
    private Date purgeDate;

    @Expose
    @SerializedName("tasks")
    private List<Task> tasks;

    /**
     * Kept apart from the tasks list and set on its own; nothing here derives it from tasks.
     */
    private Boolean hasTasks;

    private Boolean hasOriginalNarration;

    private String narrationFileName;

    private String narrationMetadataFileName;

    @Expose
    @SerializedName("files")
    private List<BookFile> files;

    private Integer level;

    private Integer usersRating;

    private Integer pagesRead;

    private boolean like;

    private List<Integer> ratings;

    private List<FriendCompact> friendsReading;

    private String seriesName;

    private Integer seriesTagId;

    private Date lastTimeOpened;

    private Date bookLoadDate;

    /**
     * Primitive, so it starts at 0 before any setter runs.
     */
    private int chapterIndex;

    private float chapterProgress;

    /**
     * Locally computed page count, which getTotalPages prefers over the server's totalPagesInfo.
     */
    private Integer totalPagesCalc;

    private String uniqueFolderName;

    private String dictionaryFilePath;

    private String pdfFilePath;

    private List<Chapter> chapters;

    private Integer latestTextOffset;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getAuthorId() {
        return authorId;
    }

    public void setAuthorId(Integer authorId) {
        this.authorId = authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAudioSummaryUrl() {
        return audioSummaryUrl;
    }

    public void setAudioSummaryUrl(String audioSummaryUrl) {
        this.audioSummaryUrl = audioSummaryUrl;
    }

    public List<Integer> getTagList() {
        return tagList;
    }

    public void setTagList(List<Integer> tagList) {
        this.tagList = tagList;
    }

    public Integer getMaxDifficultyByTags() {
        return maxDifficultyByTags;
    }

    public void setMaxDifficultyByTags(Integer maxDifficultyByTags) {
        this.maxDifficultyByTags = maxDifficultyByTags;
    }

    public BookType getType() {
        return type;
    }

    public void setType(BookType type) {
        this.type = type;
    }

    public Integer getTypeId() {
        return type != null ? type.getId() : null;
    }

    /**
     * BookType.valueOf turns a null or unmatched id into UNKNOWN, so this setter never leaves type
     * null. For example, setTypeId(9) stores UNKNOWN and getTypeId then returns 0.
     */
    public void setTypeId(Integer typeId) {
        this.type = BookType.valueOf(typeId);
    }

    public Integer getLanguageId() {
        return languageId;
    }

    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }

    public Boolean getManenosChoice() {
        return manenosChoice;
    }

    public void setManenosChoice(Boolean manenosChoice) {
        this.manenosChoice = manenosChoice;
    }

    public Integer getTotalWordCount() {
        return totalWordCount;
    }

    public void setTotalWordCount(Integer totalWordCount) {
        this.totalWordCount = totalWordCount;
    }

    public Integer getTotalPagesInfo() {
        return totalPagesInfo;
    }

    public void setTotalPagesInfo(Integer totalPagesInfo) {
        this.totalPagesInfo = totalPagesInfo;
    }

    public Boolean getAudioTrackAvailable() {
        return isAudioTrackAvailable;
    }

    public void setAudioTrackAvailable(Boolean audioTrackAvailable) {
        isAudioTrackAvailable = audioTrackAvailable;
    }

    public Boolean getAvailable() {
        return isAvailable;
    }

    public void setAvailable(Boolean available) {
        isAvailable = available;
    }

    public SubscriptionType getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(SubscriptionType subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public Integer getSubscriptionTypeId() {
        return subscriptionType != null ? subscriptionType.getId() : null;
    }

    public void setSubscriptionTypeId(Integer subscriptionTypeId) {
        this.subscriptionType = SubscriptionType.valueOf(subscriptionTypeId);
    }

    public String getSubscriptionName() {
        return subscriptionName;
    }

    public void setSubscriptionName(String subscriptionName) {
        this.subscriptionName = subscriptionName;
    }

    public Date getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(Date releaseDate) {
        this.releaseDate = releaseDate;
    }

    public Date getPurgeDate() {
        return purgeDate;
    }

    public void setPurgeDate(Date purgeDate) {
        this.purgeDate = purgeDate;
    }

    public List<Task> getTasks() {
        return tasks;
    }

    public void setTasks(List<Task> tasks) {
        this.tasks = tasks;
    }

    public List<BookFile> getFiles() {
        return files;
    }

    public void setFiles(List<BookFile> files) {
        this.files = files;
    }

    public Boolean getHasTasks() {
        return hasTasks;
    }

    public void setHasTasks(Boolean hasTasks) {
        this.hasTasks = hasTasks;
    }

    public Boolean getHasOriginalNarration() {
        return hasOriginalNarration;
    }

    public void setHasOriginalNarration(Boolean hasOriginalNarration) {
        this.hasOriginalNarration = hasOriginalNarration;
    }

    public String getNarrationFileName() {
        return narrationFileName;
    }

    public void setNarrationFileName(String narrationFileName) {
        this.narrationFileName = narrationFileName;
    }

    public String getNarrationMetadataFileName() {
        return narrationMetadataFileName;
    }

    public void setNarrationMetadataFileName(String narrationMetadataFileName) {
        this.narrationMetadataFileName = narrationMetadataFileName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public Integer getSeriesTagId() {
        return seriesTagId;
    }

    public void setSeriesTagId(Integer seriesTagId) {
        this.seriesTagId = seriesTagId;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getUsersRating() {
        return usersRating;
    }

    public void setUsersRating(Integer usersRating) {
        this.usersRating = usersRating;
    }

	public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public List<Integer> getRatings() {
        return ratings;
    }

    public void setRatings(List<Integer> ratings) {
        this.ratings = ratings;
    }

    public List<FriendCompact> getFriendsReading() {
        return friendsReading;
    }

    public void setFriendsReading(List<FriendCompact> friendsReading) {
        this.friendsReading = friendsReading;
    }

	public Date getBookLoadDate() {
		return bookLoadDate;
	}

	public void setBookLoadDate(Date bookLoadDate) {
		this.bookLoadDate = bookLoadDate;
	}

	public String getUniqueFolderName() {
		return uniqueFolderName;
	}

	public void setUniqueFolderName(String uniqueFolderName) {
		this.uniqueFolderName = uniqueFolderName;
	}

    public String getDictionaryFilePath() {
        return dictionaryFilePath;
    }

    public void setDictionaryFilePath(String dictionaryFilePath) {
        this.dictionaryFilePath = dictionaryFilePath;
    }

    public List<Chapter> getChapters() {
        return chapters;
    }

    public void setChapters(List<Chapter> chapters) {
        this.chapters = chapters;
    }

    public String getPdfFilePath() {
        return pdfFilePath;
    }

    public void setPdfFilePath(String pdfFilePath) {
        this.pdfFilePath = pdfFilePath;
    }

    public boolean getHasFixedLayout() {
        return hasFixedLayout;
    }

    public void setHasFixedLayout(boolean hasFixedLayout) {
        this.hasFixedLayout = hasFixedLayout;
    }

    public Date getLastTimeOpened() {
        return lastTimeOpened;
    }

    public void setLastTimeOpened(Date lastTimeOpened) {
        this.lastTimeOpened = lastTimeOpened;
    }

    public Integer getPagesRead() {
        return pagesRead;
    }

    public void setPagesRead(Integer pagesRead) {
        this.pagesRead = pagesRead;
    }

    public Integer getTotalPagesCalc() {
        return totalPagesCalc;
    }

    public void setTotalPagesCalc(Integer totalPagesCalc) {
        this.totalPagesCalc = totalPagesCalc;
    }

    public Integer getLatestTextOffset() {
        return latestTextOffset;
    }

    public void setLatestTextOffset(Integer latestTextOffset) {
        this.latestTextOffset = latestTextOffset;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public float getChapterProgress() {

        return chapterProgress;
    }

    /**
     * Takes a boxed Float so a null percentage resets progress to 0 instead of failing on
     * unboxing.
     */
    public void setChapterProgress(Float percentage) {

        this.chapterProgress = (percentage != null) ? percentage : 0;
    }

    /**
     * Prefers the computed count. With totalPagesCalc 240 and totalPagesInfo 200 it returns 240;
     * with totalPagesCalc null it returns 200; with both null it returns null.
     */
    public Integer getTotalPages() {
        return totalPagesCalc != null ? totalPagesCalc : totalPagesInfo;
    }

    /**
     * Returns null when the difficulty or the user level is unknown. Otherwise it compares the
     * two: 0 if the book is easier than the level, 1 if equal, 2 if one step harder, 3 if two or
     * more steps harder. With difficulty 5, level 4 gives 2 and level 3 gives 3.
     */
    public Integer getColorCodeId(Integer userLevel) {

        if (maxDifficultyByTags == null) {
            return null;

        } else if (userLevel == null) {
            return null;

        } else {

            // Levels below 1 count as 1, so a level of 0 with difficulty 1 yields 1, not 3.
            userLevel = Math.max(1, userLevel);
        }

        if (maxDifficultyByTags < userLevel) {
            return 0;
        }

        // Compares through intValue because == on two Integer objects would compare references,
        // not values.
        if (maxDifficultyByTags.intValue() == userLevel.intValue()) {
            return 1;
        }

        // userLevel + 1 is an int, so maxDifficultyByTags is unboxed and compared by value here.
        if (maxDifficultyByTags == userLevel + 1) {

            return 2;
        }

        return 3;
    }

    /**
     * Local progress is pagesRead / total pages * 100, truncated to an int. It is 0 when the total
     * is null or 0, and a null pagesRead counts as 0. The larger of this and the inherited server
     * progress (null counts as 0) is returned. For example, 30 of 120 pages gives 25, and a server
     * value of 40 then wins.
     */
    public int getReadingProgress() {

        return Math.max((int) (getTotalPages() != null && getTotalPages() != 0 ? (float) (getPagesRead() != null ? getPagesRead() : 0) / getTotalPages() * 100.0f : 0),
                getServerProgress() != null ? getServerProgress() : 0);
    }

    /**
     * True as soon as either the local or the server progress is above 0.
     */
    public boolean previouslyRead() {

        return getReadingProgress() > 0;
    }

    public Date getLastReadDate() {

        // Passes the inherited server read date and the local lastTimeOpened to DateUtils2.latest.
        return DateUtils2.latest(getServerLastReadDate(), getLastTimeOpened());
    }

    /**
     * A book with no tags never matches. Otherwise it matches when CollectionUtils.containsAny
     * reports any overlap with tagIds.
     */
    public boolean fitsTags(List<Integer> tagIds) {

        return ManenoUtils.isNotEmpty((Object) tagList) && CollectionUtils.containsAny(tagList, tagIds);
    }

    public boolean fitsLanguages(List<Integer> languageIds) {

        // languageIds must be non-null. A book with no language never matches.
        return languageId != null && languageIds.contains(languageId);
    }

    public boolean fitsLevels(List<Integer> levels) {

        // levels must be non-null. A book with no level never matches.
        return level != null && levels.contains(level);
    }

    /**
     * Maps progress to status id 1 while it is below 100 and to 0 at 100 or more. For example, 99
     * maps to 1 and 100 maps to 0.
     */
    public boolean fitsReadStatuses(List<Integer> readStatusIds) {

        return readStatusIds.contains(getReadingProgress() < 100 ? 1 : 0);
    }

    /**
     * EPUB and PDF both map to EBOOK_ID, AUDIO to AUDIO_ID and EPUB_AUDIO to EBOOK_AND_AUDIO_ID.
     * DAISY, UNKNOWN and a null type map to null and so never match.
     */
    public boolean fitTypes(List<Integer> typeIds) {

        Integer typeId =
                this.type == BookType.EPUB ? BookTypeFilter.EBOOK_ID :
                this.type == BookType.PDF ? BookTypeFilter.EBOOK_ID :
                        this.type == BookType.AUDIO ? BookTypeFilter.AUDIO_ID : this.type == BookType.EPUB_AUDIO ? BookTypeFilter.EBOOK_AND_AUDIO_ID : null;

        return typeId != null && typeIds.contains(typeId);
    }

    /**
     * Checks in order: name or author, then the names of the book's tags, then the summary. It
     * stops at the first hit, so the summary is searched only when nothing earlier matched.
     */
    public boolean fitsQuery(String query, Map<Integer, Tag> tagsById) {

        if (StringUtils.containsIgnoreCase(name, query) || StringUtils.containsIgnoreCase(authorName, query)) {
            return true;
        }

        if (ManenoUtils.isNotEmpty((Object) tagList) && ManenoUtils.isNotEmpty(tagsById)) {

            for (Integer tagId : tagList) {

                // Tag ids missing from tagsById are skipped rather than failing.
                Tag tag = tagsById.get(tagId);

                if (tag != null && StringUtils.containsIgnoreCase(tag.getName(), query)) {
                    return true;
                }
            }
        }

        return StringUtils.containsIgnoreCase(summary, query);
    }

    public boolean isUnclassified() {

        // Also governs fitsTags and forEachTag: a book counted as unclassified here never matches
        // a tag filter and yields no tags to the consumer.
        return ManenoUtils.isEmpty((Object) tagList);
    }

    /**
     * The mapper returns null for ids missing from the map and for tags of another type, leaving
     * ListUtils.mapNonNull to drop them. tagTypeId is dereferenced whenever a tag is found, so it
     * must not be null here.
     */
    public List<Tag> getTags(Integer tagTypeId, Map<Integer, Tag> tagsById) {

        return ListUtils.mapNonNull(tagList,

                tagId -> {
                    Tag tag = tagsById.get(tagId);

                    return tag == null || !tagTypeId.equals(tag.getTagTypeId()) ? null : tag;
                });
    }

    /**
     * Visits tags in tagList order. Unlike getTags, a null tagTypeId passes every tag found in the
     * map, and type matching goes through Tag.typeIdIs.
     */
    public void forEachTag(Map<Integer, Tag> tagsById, Integer tagTypeId, Functions.Consumer<Tag> consumer) {

        if (ManenoUtils.isEmpty((Object) tagList)) {
            return;
        }

        for (Integer tagId : tagList) {

            Tag tag = tagsById.get(tagId);

            if (tag != null && (tagTypeId == null || tag.typeIdIs(tagTypeId))) {

                consumer.accept(tag);
            }
        }
    }
}
