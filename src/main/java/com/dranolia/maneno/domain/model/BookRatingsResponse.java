/*
 * Gson-mapped ratings payload for a book: whether the user liked it, the user's own rating,
 * aggregate ratings, and friends who read it. It has only getters and setters.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookRatingsResponse {

    /**
     * Primitive, so the flag reads false when the JSON key is absent; usersRating is boxed and
     * stays null instead.
     */
    @Expose
    @SerializedName("isLikedByUser")
    private boolean isLikedByUser;

    @Expose
    @SerializedName("usersRating")
    private Integer usersRating;

    @Expose
    @SerializedName("ratings")
    private BookRatings ratings;

    /**
     * Filled from the JSON key friendsRead, not friendsReading as named in BookInfo.
     */
    @Expose
    @SerializedName("friendsRead")
    private List<FriendCompact> friendsRead;

    public boolean isLikedByUser() {
        return isLikedByUser;
    }

    public void setLikedByUser(boolean likedByUser) {
        isLikedByUser = likedByUser;
    }

    public Integer getUsersRating() {
        return usersRating;
    }

    public void setUsersRating(Integer usersRating) {
        this.usersRating = usersRating;
    }

    public BookRatings getRatings() {
        return ratings;
    }

    public void setRatings(BookRatings ratings) {
        this.ratings = ratings;
    }

    public List<FriendCompact> getFriendsRead() {
        return friendsRead;
    }

    public void setFriendsRead(List<FriendCompact> friendsRead) {
        this.friendsRead = friendsRead;
    }
}
