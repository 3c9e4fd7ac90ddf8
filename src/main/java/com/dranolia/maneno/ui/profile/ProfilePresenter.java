/*
 * Drives a reader's profile screen. loadProfile restores the saved header, shows it and starts the
 * counts request. onUserLoaded then starts the dragon, two book-list and summary requests, plus
 * profile, users and activity-log requests on one's own profile. The public on...Loaded methods
 * take those results into the view and toggle numbered spinners. Header fields, the loaded flag
 * and two sets of paging counters are shared across these callbacks. saveState and restoreState
 * carry the header and card selection across recreation.
 */
package com.dranolia.maneno.ui.profile;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.common.collect.Lists;
import com.dranolia.maneno.domain.account.ProfileTask;
import com.dranolia.maneno.domain.account.ReadingProgressLoader;
import com.dranolia.maneno.domain.account.UploadProfilePictureTask;
import com.dranolia.maneno.domain.activitylogs.ActivityLogsUseCase;
import com.dranolia.maneno.domain.dragon.DragonLoader;
import com.dranolia.maneno.domain.model.ActivityLogsList;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.DragonColor;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.domain.model.Level;
import com.dranolia.maneno.domain.model.Profile;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.model.UsersList;
import com.dranolia.maneno.domain.usecase2.ServerBookListUseCase;
import com.dranolia.maneno.domain.usecase2.ShelfIdParams;
import com.dranolia.maneno.domain.usecase2.ShelfSummaryUseCase;
import com.dranolia.maneno.domain.user.FetchUsersUseCase;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.common.AndroidUtils;
import com.dranolia.maneno.ui.common.callback.DragonSubscriber;
import com.dranolia.maneno.ui.profile.subscribers.ActivityLogsSubscriber;
import com.dranolia.maneno.ui.profile.subscribers.BooksSubscriber;
import com.dranolia.maneno.ui.profile.subscribers.CountsSubscriber;
import com.dranolia.maneno.ui.profile.subscribers.ProfileSubscriber;
import com.dranolia.maneno.ui.profile.subscribers.SummarySubscriber;
import com.dranolia.maneno.ui.profile.subscribers.UsersSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements DragonSubscriber.DragonCallback through onDragon and onDragonLoadFinished, so the
 * DragonSubscriber built in onUserLoaded can hand dragon data back to this presenter.
 */
public class ProfilePresenter extends BasePresenter<ProfileView> implements DragonSubscriber.DragonCallback {

	/**
	 * Bundle keys used only by saveState and restoreState; the two methods must agree on them.
	 */
	private static final String STATE_KEY_USER_NAME = "STATE_KEY_USER_NAME";
	private static final String STATE_KEY_LEVEL = "STATE_KEY_LEVEL";
	private static final String STATE_KEY_PROFILE_IMAGE_URL = "STATE_KEY_PROFILE_IMAGE_URL";
	private static final String STATE_KEY_SHOW_CARD_SCENE = "STATE_KEY_SHOW_CARD_SCENE";
	private static final String STATE_KEY_SELECTED_CARD_ID = "STATE_KEY_SELECTED_CARD_ID";

	/**
	 * Cached header values, so showHeader can be redrawn after restore or a card-scene toggle
	 * without reloading the user.
	 */
	private String userName;
	/**
	 * Null means the level is unknown. It is saved only when set and restored as null when absent.
	 */
	private Integer level;
	private String profileImageUrl;
	/**
	 * Set once the fan-out in onUserLoaded has run. Later calls then update only the cached header
	 * fields, so requests are not repeated.
	 */
	private boolean loaded;
	private boolean showCardScene;
	private int selectedCardId;
	/**
	 * Book ids of the last first and second lists, in display order, so an index from the view
	 * maps to the right book. They stay null until the list arrives.
	 */
	private ArrayList<Integer> firstBookIds;
	private ArrayList<Integer> secondBookIds;

	@Inject
	ReadingProgressLoader userUseCase;

	@Inject
	ServerBookListUseCase bookmarkUseCase;

	@Inject
	ShelfSummaryUseCase profileUseCase;

	@Inject
	DragonLoader levelUseCase;
	
	@Inject
	ProfileTask userLevelUseCase;

	@Inject
	FetchUsersUseCase userListUseCase;

	@Inject
	ActivityLogsUseCase activityLogUseCase;

	@Inject
	UploadProfilePictureTask imageUseCase;

	/**
	 * The id passed to loadProfile. It may be null, and it is the id used for user and
	 * activity-log paging.
	 */
	private Integer userId;

	/**
	 * loadedUserCount is both the next page offset and the append-or-replace switch. userLoading
	 * blocks overlapping page requests. totalUserCount is the server's row total that caps paging.
	 */
	private int loadedUserCount = 0;
	private boolean userLoading = false;
	private int totalUserCount = 0;

	/**
	 * Same paging trio as for users, applied to activity logs.
	 */
	private int loadedLogCount = 0;
	private boolean logLoading = false;
	private int totalLogCount = 0;

	@Inject
	ProfilePresenter(ProfileView view) {
		super(view);
	}

	
	/**
	 * State is restored before showHeader, so a recreated screen shows the saved name, level and
	 * image at once. A null userId sends null params to the counts request.
	 */
	public void loadProfile(Integer userId, Bundle savedInstanceState) {
		this.userId = userId;
		restoreState(savedInstanceState);
		
		if (isViewAttached()) {
			getView().showHeader(userName, level, profileImageUrl);
			getView().showLoading();
		}
		
		userUseCase.subscribe(new CountsSubscriber(this),
				userId == null ? null : new ReadingProgressLoader.ReadingProgressParams(userId));
	}

	/**
	 * The bitmap is sent as JPEG bytes. On a true result the same local bitmap is shown, so the
	 * new image appears without being downloaded again.
	 */
	void uploadProfileImage(final Bitmap bitmap) {
		imageUseCase.subscribe(new BaseSubscriber<Boolean>(this) {
			@Override
			public void onNext(Boolean result) {
                handleResult(result);
            }

			// super.onNext runs the base subscriber's handling first. A null or false result
			// leaves the shown image as it was.
			public void handleResult(Boolean success) {
                super.onNext(success);
                if (success != null && success) {
                    if (isViewAttached()) {
                        getView().showProfileImage(bitmap);
                    }
                }				
            }
		}, AndroidUtils.compressToJpegBytes(bitmap));
	}

	/**
	 * Bundle.putInt takes a primitive, so a null level is skipped. For example, a null level
	 * writes no key, restoreState then reads the default -1 and turns it back into null, while
	 * level 3 round-trips as 3.
	 */
	public void saveState(Bundle outState) {
		outState.putString(STATE_KEY_USER_NAME, userName);
		if (level != null) {
			outState.putInt(STATE_KEY_LEVEL, level);
		}
		outState.putString(STATE_KEY_PROFILE_IMAGE_URL, profileImageUrl);
		outState.putBoolean(STATE_KEY_SHOW_CARD_SCENE, showCardScene);
		outState.putInt(STATE_KEY_SELECTED_CARD_ID, selectedCardId);
	}
	

	/**
	 * getSession is called whenever the view is attached, even when user is null. The header
	 * fields are refreshed on every non-null call, and level keeps its old value when the user has
	 * no level.
	 */
	public void onUserLoaded(User user, boolean isOwnProfile, String subtitle) {
		if (!isViewAttached()) {
			return;
		}
		getView().getSession();

		if (user == null) {
			return;
		}
		
		userName = user.getName();
		if (user.getLevel() != null) {
			level = user.getLevel().getDragonLevel();
		}
		profileImageUrl = user.getProfileImageUrl();

		// Only the first non-null user reaches the fan-out below. A null user returns before
		// loaded is set, so a later call can still trigger it.
		if (loaded) {
			return;
		}

		// One's own profile gets seven card tabs, 0 to 6, and the card scene. Other readers get
		// tabs 0 to 3 and no scene.
		if (isOwnProfile) {
			getView().showCardTabs(Lists.newArrayList(0, 1, 2, 3, 4, 5, 6));
		} else {
			getView().showCardTabs(Lists.newArrayList(0, 1, 2, 3));
		}
		getView().setCardSceneVisible(isOwnProfile);

		// After recreation the saved card is reselected without animation, matching the restored
		// showCardScene flag.
		if (showCardScene) {
			getView().setCardSelected(selectedCardId, false);
		}
		
		getView().showHeader(userName, level, profileImageUrl);

		getView().showUser(user, subtitle);
		// This local id from the loaded user feeds the dragon, book and summary requests. It
		// shadows the userId field, which stays the one used for paging.
		final Integer userId = user.getId();
		levelUseCase.subscribe(new DragonSubscriber(this, this),
				new DragonLoader.Request2(userId));

		bookmarkUseCase.subscribe(new BooksSubscriber(this),
				new ShelfIdParams(userId));

		profileUseCase.subscribe(new SummarySubscriber(this),
				new ShelfIdParams(userId));

		// The spinner ids are 0 for the dragon, 1 and 2 for the two book lists, 4 for the profile,
		// 5 for user paging and 6 for log paging. Id 0 is hidden in onDragonLoadFinished, not in
		// onDragon.
		getView().showLoading(0);
		getView().showLoading(1);
		getView().showLoading(2);

		// Only one's own profile starts profile, user and log loading. For other readers both
		// totals stay 0, so the loadMore...IfNeeded methods never fetch.
		if (isOwnProfile) {
			userLevelUseCase.subscribe(new ProfileSubscriber(this),
					userId);
			getView().showLoading(4);
			loadMoreUsers();
			loadMoreActivityLogs();
		}
		loaded = true;
	}



	void refreshUsers() {
		fetchUsers(true);
	}
	
	private void loadMoreUsers() {
		fetchUsers(false);
	}
	
	/**
	 * Setting userLoading before subscribing makes loadMoreUsersIfNeeded ignore scroll events
	 * while a page is in flight. For example, after two pages of 20 loadedUserCount is 40; a
	 * refresh resets it to 0 and shows no spinner 5, so the reply replaces the list and the count
	 * becomes 20.
	 */
	private void fetchUsers(boolean refresh ) {
        userLoading = true;
		if (refresh) {
			loadedUserCount = 0;
		} else if (isViewAttached()) {
			getView().showLoading(5);
		}
		userListUseCase.subscribe(new UsersSubscriber(this),
				new FetchUsersUseCase.FetchUsersParams(loadedUserCount, userId));
	}


	void refreshActivityLogs() {
		fetchActivityLogs(true);
	}

	private void loadMoreActivityLogs() {
		fetchActivityLogs(false);
	}

	/**
	 * Works like fetchUsers, with activity logs, spinner 6 and the log counters.
	 */
	private void fetchActivityLogs(boolean refresh) {
        logLoading = true;
		if (refresh) {
			loadedLogCount = 0;
		} else if (isViewAttached()) {
			getView().showLoading(6);
		}
        activityLogUseCase.subscribe(new ActivityLogsSubscriber(this), 
                new ActivityLogsUseCase.ActivityLogsParams(userId, loadedLogCount));
    }
	

	/**
	 * Only the selected colour, gear and level are passed to the view. Spinner 0 stays up until
	 * onDragonLoadFinished.
	 */
	@Override
	public void onDragon(Level level, DragonColor selectedColor,
			List<Equipment> dragonGear, List<DragonColor> colors) {
		if (isViewAttached()) {
			getView().showDragon(selectedColor, dragonGear, level);
		}
	}

	@Override
	public void onDragonLoadFinished() {
		if (isViewAttached()) {
			getView().hideLoading(0);
		}
	}
	

	/**
	 * Ids are stored before the list is shown, so a tap can already be resolved by openFirstBook.
	 * A null list stores null ids, and openFirstBook then does nothing.
	 */
	public void onFirstBooksLoaded(List<BookInfo> bookmarks) {
		if (!isViewAttached()) {
			return;
		}

		firstBookIds = toIdList(bookmarks);
		getView().hideLoading(1);
		getView().showFirstBooks(bookmarks);
	}

	public void onSecondBooksLoaded(List<BookInfo> bookmarks) {
		if (!isViewAttached()) {
			return;
		}

		secondBookIds = toIdList(bookmarks);
		getView().hideLoading(2);

		getView().showSecondBooks(bookmarks);
	}

	public void onProfileLoaded(Profile profile) {
		if (isViewAttached()) {
			getView().hideLoading(4);
			getView().showProfile(profile);
		}
	}


	/**
	 * Spinner 5 and the refresh indicator are cleared before the data is checked, so both go away
	 * even on an empty reply. appendUsers is read before the count grows. For example, with total
	 * 45: the first page of 20 replaces the list (count 20), the second appends (40), the third of
	 * 5 appends (45), and paging stops. Null or empty rows change no counts or list.
	 */
	public void onUsersLoaded(UsersList ul) {
		if (!isViewAttached()) {
			return;
		}

		getView().hideLoading(5);
		getView().showUsersUpdated(System.currentTimeMillis());
		getView().hideUsersLoading();
		boolean appendUsers = loadedUserCount > 0;
        userLoading = false;
        if (ul == null || !ManenoUtils.isNotEmpty(ul.getRows())) {
               
        } else {
            totalUserCount = ul.getTotalRows();
            loadedUserCount += ul.getRows().size();
            if (appendUsers) {
                ((ProfileView)getView()).appendUsers(ul.getRows());
            } else {
                ((ProfileView)getView()).showUsers(ul.getRows());
            }
        }

	}

	/**
	 * Mirrors onUsersLoaded for activity logs, spinner 6 and the log counters.
	 */
	public void onActivityLogsLoaded(ActivityLogsList al) {
        if (!isViewAttached()) {
            return;
        }

		getView().hideLoading(6);
		getView().showLogsUpdated(System.currentTimeMillis());
		getView().hideLogsLoading();
		boolean appendLogs = loadedLogCount > 0;
        logLoading = false;
        if (al == null || !ManenoUtils.isNotEmpty(al.getRows())) {
               
        } else {
            totalLogCount = al.getTotalRows();
            loadedLogCount += al.getRows().size();
            if (appendLogs) {
                ((ProfileView)getView()).appendActivityLogs(al.getRows());
            } else {
                ((ProfileView)getView()).showActivityLogs(al.getRows());
            }       
        }
	}


	/**
	 * Only records the id. The view changes when showCardScene or hideCardScene next runs, and
	 * saveState keeps the id.
	 */
	void setSelectedCardId(int selectedCardId) {
		this.selectedCardId = selectedCardId;
	}

	/**
	 * Selects the stored card with animation and redraws the header from the cached fields.
	 */
	void showCardScene() {
		showCardScene = true;
		if (isViewAttached()) {
			getView().setCardSelected(selectedCardId, true);
			getView().showHeader(userName, level, profileImageUrl);
		}
	}

	/**
	 * Marks the stored card active instead of selected, then redraws the header.
	 */
	void hideCardScene() {
		showCardScene = false;
		if (isViewAttached()) {
			getView().setCardActive(selectedCardId, true);
			getView().showHeader(userName, level, profileImageUrl);
		}
	}

	/**
	 * The whole id list and the tapped index are passed on, so book details can page through that
	 * shelf. Nothing happens before the list has loaded.
	 */
	void openFirstBook(int idx) {
		if (firstBookIds != null) {
			navigator.openBookDetailsList(getContext(), firstBookIds, idx);
		}
	}

	void openSecondBook(int idx) {
		if (secondBookIds != null) {
			navigator.openBookDetailsList(getContext(), secondBookIds, idx);
		}
	}

	/**
	 * A single log entry opens as a one-book list at index 0. A null id is ignored.
	 */
	void openLogBook(Integer bookId) {
		if (bookId != null) {
			navigator.openBookDetailsList(getContext(), Lists.newArrayList(bookId), 0);
		}
	}

	void openProfile(User user) {
		if (user != null) {
			navigator.openProfile(getContext(), user.getId());
		}
	}

	void openSettings() {
		navigator.openHelpCenter(getContext());
	}

	/**
	 * A null bundle leaves the fields as they were. Missing keys fall back to false for the scene
	 * flag and 0 for the card id.
	 */
	private void restoreState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			userName = savedInstanceState.getString(STATE_KEY_USER_NAME);
			level = savedInstanceState.getInt(STATE_KEY_LEVEL, -1);
			if (level < 0) {
				level = null;
			}
			profileImageUrl = savedInstanceState.getString(STATE_KEY_PROFILE_IMAGE_URL);
			showCardScene = savedInstanceState.getBoolean(STATE_KEY_SHOW_CARD_SCENE);
			selectedCardId = savedInstanceState.getInt(STATE_KEY_SELECTED_CARD_ID);
		}
	}

	/**
	 * Null in gives null out, and an empty list gives an empty list. Ids keep the order of the
	 * books.
	 */
	private ArrayList<Integer> toIdList(List<BookInfo> bookmarks) {
		if (bookmarks == null) {
			return null;
		}
		ArrayList<Integer> ids = new ArrayList<Integer>();
		for (BookInfo bookmark : bookmarks) {
			ids.add(bookmark.getId());
		}
		return ids;
	}

	/**
	 * For example, with 40 of 45 loaded and no request running, one more page is fetched. At 45 of
	 * 45, or while userLoading is true, nothing happens.
	 */
	void loadMoreUsersIfNeeded() {
		if (!userLoading && loadedUserCount < totalUserCount) {
			loadMoreUsers();
		}
	}

	/**
	 * Same rule as loadMoreUsersIfNeeded, applied to the log counters.
	 */
	void loadMoreLogsIfNeeded() {
		if (!logLoading && loadedLogCount < totalLogCount) {
			loadMoreActivityLogs();
		}
	}


}
