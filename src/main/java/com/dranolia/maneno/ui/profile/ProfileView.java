/*
 * Contract the profile presenter drives. It covers the header, card tabs and scene, dragon, the
 * two book lists, the profile summary and the paged user and activity-log lists. Spinners are
 * keyed by an integer task id.
 */
package com.dranolia.maneno.ui.profile;

import android.graphics.Bitmap;

import com.dranolia.maneno.domain.model.ActivityLog;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.DragonColor;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.domain.model.Level;
import com.dranolia.maneno.domain.model.Profile;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.ui.base.FragmentView;

import java.util.List;

public interface ProfileView extends FragmentView {

	void setCardActive(int position, boolean active);
	/**
	 * Receives a System.currentTimeMillis timestamp taken when a user page arrives.
	 */
	void showUsersUpdated(long millis);
	void showProfileImage(Bitmap bitmap);
	void showDragon(DragonColor selectedColor, List<Equipment> dragonGear, Level level);
	void showProfile(Profile pr);
	void showUser(User user, String subtitle);
	void showHeader(String userName, Integer level, String imageUrl);
	void showCardTabs(List<Integer> cardIdxs);
	void setCardSceneVisible(boolean visible);
	/**
	 * Each id shown here is cleared by hideLoading with the same id once its request answers.
	 */
	void showLoading(int taskId);
	void setCardSelected(int idx, boolean animated);
	void showFirstBooks(List<BookInfo> bookmarks);
	void showLogsUpdated(long millis);
	void showSecondBooks(List<BookInfo> bookmarks);
	void hideLoading(int taskId);
	void showUsers(List<User> rows);
	/**
	 * Adds a later page after the rows already shown, while showUsers replaces them.
	 */
	void appendUsers(List<User> rows);
	void showActivityLogs(List<ActivityLog> rows);
	void appendActivityLogs(List<ActivityLog> rows);
	void hideUsersLoading();
	void hideLogsLoading();

}
