/*
 * Shows a user's profile as a header (name, level, picture) above a set of cards. The cards can be
 * browsed one at a time in a horizontal carousel, or one card can be expanded into a full card
 * scene. The presenter drives the screen. Once onViewCreated has bound the views, the presenter is
 * attached and asked to load the profile. It then calls back through the ProfileView methods:
 * showCardTabs builds the cards, the show/append methods feed them data, and setCardSelected and
 * setCardActive switch scenes. Card and list events go back to the presenter through lambdas set
 * on each card.
 */
package com.dranolia.maneno.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.transition.ChangeBounds;
import android.support.transition.Scene;
import android.support.transition.Transition;
import android.support.transition.TransitionListenerAdapter;
import android.support.transition.TransitionManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.ActivityLog;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.DragonColor;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.domain.model.Level;
import com.dranolia.maneno.domain.model.Profile;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.ui.base.BaseFragment;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.common.AndroidUtils;
import com.dranolia.maneno.ui.profile.di.ProfileModule;
import com.dranolia.maneno.ui.profile.cards.ActivityLogProfileCard;
import com.dranolia.maneno.ui.profile.cards.DragonProfileCard;
import com.dranolia.maneno.ui.profile.cards.FavouriteBooksProfileCard;
import com.dranolia.maneno.ui.profile.cards.FriendsProfileCard;
import com.dranolia.maneno.ui.profile.cards.PersonalInfoProfileCard;
import com.dranolia.maneno.ui.profile.cards.ProfileCard;
import com.dranolia.maneno.ui.profile.cards.ReadingProfileCard;
import com.dranolia.maneno.ui.profile.cards.UserStatsProfileCard;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Registers itself as the listener of every card it creates, so expanding or collapsing any card
 * reaches the presenter through onExpanded and onCollapsed.
 */
public class ProfileFragment extends BaseFragment implements ProfileCard.ProfileCardListener, ProfileView {

    /**
     * Filled by injectDependencies through the ProfileModule subcomponent, and read in
     * onViewCreated to attach the view and start loading.
     */
    @Inject
    ProfilePresenter presenter;

    @BindView(R.id.sceneContainer)
    ViewGroup sceneContainer;
    @BindView(R.id.userName)
    TextView userNameTextView;
    @BindView(R.id.levelLabel)
    TextView levelTextView;
    @BindView(R.id.profilePicture)
    ImageView profilePictureImageView;
    /**
     * Holds the expanded card; attachCard empties it before adding, so it contains at most the one
     * card placed there.
     */
    @BindView(R.id.cardContainer)
    ViewGroup cardContainer;
    /**
     * Bound optionally, so this is null when the current layout has no carousel; setupViews and
     * setCardActive check for that.
     */
    @BindView(R.id.carouselContainer)
    ViewGroup carouselContainer;
    @BindView(R.id.cards)
    RecyclerView cardsRecyclerView;

    private DragonProfileCard dragonCard;
    private FavouriteBooksProfileCard favouriteBooksCard;
    private ReadingProfileCard readingCard;
    private PersonalInfoProfileCard personalInfoCard;
    private UserStatsProfileCard userStatsCard;
    private FriendsProfileCard friendsCard;
    private ActivityLogProfileCard activityLogCard;

    private MenuItem helpMenuItem;

    /**
     * Ordered as the type ids passed to showCardTabs; the position arguments of setCardActive,
     * setCardSelected, showLoading and hideLoading index into this list.
     */
    private List<ProfileCard> cards;
    private ProfileCardsAdapter cardsAdapter;
    private CarouselLayoutManager carouselLayoutManager;

    /**
     * Set while a card is shown expanded; every setupViews call re-attaches it to cardContainer
     * and hides the carousel.
     */
    private ProfileCard selectedCard;

    private Unbinder unbinder;

    /**
     * Photo file returned when the camera is launched; onActivityResult reads it, deletes it and
     * clears the field.
     */
    private File tempPhotoFile;

    /**
     * Both scenes and the transition are created once, on the first setupViews call, and reused on
     * every later scene change.
     */
    private Scene carouselScene;
    private Scene cardScene;
    private Transition cardTransition;

    /**
     * Builds the arguments bundle; a user id that was never set is stored as -1, which updateTitle
     * reads back as null.
     */
    public static class ArgsBuilder {
        private Integer userId;

        public ArgsBuilder setUserId(Integer userId) {
            this.userId = userId;
            return this;
        }

        public Bundle build() {
            Bundle args = new Bundle();
            args.putInt("ARG_USER_ID", userId == null ? -1 : userId);
            return args;
        }
    }

    /**
     * Returns the user id from the arguments, or null when there are no arguments or the id is
     * negative. For example, setUserId(0) gives 0 and an unset id gives -1, so null. The result is
     * what loadProfile receives.
     */
    public Integer updateTitle() {
        if (getArguments() == null) {
            return null;
        }
        int userId = getArguments().getInt("ARG_USER_ID", -1);
        return userId >= 0 ? userId : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the help item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before the presenter is attached, because the loadProfile callbacks
        // write straight into the bound fields. The saved bundle lets the presenter restore what
        // saveState wrote.
        setupViews();
        presenter.attachView(this);
        presenter.loadProfile(updateTitle(), savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.saveState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The item is added with a title only, so onOptionsItemSelected matches it by object
        // identity through this field rather than by id.
        this.helpMenuItem = menu
                .add(R.string.help)
                .setIcon(R.drawable.ic_help);

        this.helpMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == this.helpMenuItem) {
            presenter.openSettings();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any exception from decoding or uploading is logged through the inherited repository, if
        // one is set, instead of being thrown.
        try {
            // request code 1 is the camera request started in onProfilePictureClick
            if (requestCode == 1 && resultCode == Activity.RESULT_OK && tempPhotoFile != null) {
                // A null decode result skips the upload, but the file is still deleted below.
                Bitmap image = AndroidUtils.decodeScaledBitmap(tempPhotoFile, 400);
                if (image != null) {
                    presenter.uploadProfileImage(image);
                }
                // The file is deleted and the field cleared whether or not an image was decoded,
                // so a later result never reuses a stale file.
                tempPhotoFile.delete();
                tempPhotoFile = null;
            } else super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            if (repository != null) {
                repository.logException(e);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (cards != null) {
            // Walks backwards so that cards.remove(i) never shifts an entry that has not been
            // visited yet; the list ends empty, with each card detached from its parent and
            // unbound.
            for (int i = cards.size() - 1; i >= 0; i--) {
                ProfileCard card = cards.get(i);
                detachFromParent(card);

                if (card != null) {
                    card.unbind();
                }
                cards.remove(i);
            }
        }

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Runs on view creation and again after each scene change, because entering a layout-based
     * Scene replaces the children of sceneContainer, and the fields must point at the new views.
     */
    private void setupViews() {
        unbinder = ButterKnife.bind(this, getView());

        if (carouselScene == null) {
            carouselScene = Scene.getSceneForLayout(sceneContainer, R.layout.fragment_profile_carousel_scene, getContext());
        }

        if (cardScene == null) {
            cardScene = Scene.getSceneForLayout(sceneContainer, R.layout.fragment_profile_card_scene, getContext());
        }

        if (cardTransition == null) {
            cardTransition = new ChangeBounds();
            // Keeps the carousel RecyclerView out of the bounds animation, so only the other views
            // move between scenes.
            cardTransition.excludeTarget(R.id.cards, true);
        }

        // Puts the expanded card back into the freshly bound container, removing whatever was
        // there.
        if (selectedCard != null) {
            attachCard(selectedCard, cardContainer, true);
        }

        // The carousel is set up only when the current layout contains both views; both are
        // optional bindings.
        if (cardsRecyclerView != null && carouselContainer != null) {

            if (selectedCard != null) {
                carouselContainer.setVisibility(View.GONE);
            }

            // A new layout manager is made on each call, since the RecyclerView may itself be new
            // after a scene change.
            carouselLayoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, true);
            carouselLayoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
            carouselLayoutManager.setMaxVisibleItems(1);

            // Whenever the carousel settles on a card, that card's adapter position is reported to
            // the presenter as the selected card.
            carouselLayoutManager.addOnItemSelectionListener(adapterPosition -> {
                presenter.setSelectedCardId(adapterPosition);
            });
            cardsRecyclerView.setLayoutManager(carouselLayoutManager);
            cardsRecyclerView.setHasFixedSize(true);
            cardsRecyclerView.addOnScrollListener(new CenterScrollListener());

            // The adapter exists only after showCardTabs has run; before that, showCardTabs
            // attaches it itself.
            if (cardsAdapter != null) {
                cardsRecyclerView.setAdapter(cardsAdapter);

                int index = cardsAdapter.indexOf(selectedCard);
                // Only a positive index scrolls. Position 0 is already where the carousel starts,
                // and a negative result is skipped.
                if (index > 0) {
                    carouselLayoutManager.scrollToPosition(index);
                }
            }
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.profile);
    }

    @Override
    protected void injectDependencies() {
        // Builds the profile subcomponent, with ProfileModule bound to this fragment, and injects
        // this fragment's fields through it.
        getComponent().plus(new ProfileModule(this)).inject(this);
    }

    @Override
    protected BasePresenter getUnbinder() {
        return presenter;
    }

    @Override
    public String getScreenName() {
        return "Profile Screen";
    }

    /**
     * Creates one card per type id, in the given order, and wires each card's callbacks to the
     * presenter. It keeps a per-type reference for the data methods. An unknown id adds nothing; a
     * repeated id adds two cards, but the field keeps only the last one. For example, types [0, 5]
     * give cards [dragon, friends], so position 1 is the friends card.
     */
    @Override
    public void showCardTabs(List<Integer> types) {
        cards = new ArrayList<>();
        // card type ids: 0 dragon, 1 favourite books, 2 reading, 3 personal info, 4 stats, 5 friends, 6 activity log
        for (int type : types) {
            switch (type) {
                case 0:
                    dragonCard = new DragonProfileCard(getContext());
                    cards.add(dragonCard);
                    break;
                case 1:
                    favouriteBooksCard = new FavouriteBooksProfileCard(getContext());
                    favouriteBooksCard.setOnBookSelectedListener(bookId -> presenter.openFirstBook(bookId));
                    cards.add(favouriteBooksCard);
                    break;
                case 2:
                    readingCard = new ReadingProfileCard(getContext());
                    readingCard.setOnBookSelectedListener(bookId -> presenter.openSecondBook(bookId));
                    cards.add(readingCard);
                    break;
                case 3:
                    personalInfoCard = new PersonalInfoProfileCard(getContext());
                    cards.add(personalInfoCard);
                    break;
                case 4:
                    userStatsCard = new UserStatsProfileCard(getContext());
                    cards.add(userStatsCard);
                    break;
                case 5:
                    friendsCard = new FriendsProfileCard(getContext());
                    friendsCard.setOnFriendSelectedListener(user -> presenter.openProfile(user));
                    friendsCard.setOnListScrolledListener(() -> presenter.loadMoreUsersIfNeeded());
                    friendsCard.setOnPullToRefreshListener(() -> presenter.refreshUsers());
                    cards.add(friendsCard);
                    break;
                case 6:
                    activityLogCard = new ActivityLogProfileCard(getContext());
                    activityLogCard.setOnBookSelectedListener(integer -> presenter.openLogBook(integer));
                    activityLogCard.setOnListScrolledListener(() -> presenter.loadMoreLogsIfNeeded());
                    activityLogCard.setOnPullToRefreshListener(() -> presenter.refreshActivityLogs());
                    cards.add(activityLogCard);
                    break;
            }
        }

        for (ProfileCard card : cards) {
            card.setListener(this);
        }

        // The adapter is kept so that setupViews can attach it again to the RecyclerView of a new
        // scene.
        cardsAdapter = new ProfileCardsAdapter(cards);
        if (cardsRecyclerView != null) {
            cardsRecyclerView.setAdapter(cardsAdapter);
        }
    }

    /**
     * Goes back to the carousel scene; a position outside the cards list falls back to 0, so with
     * 3 cards position 7 selects card 0. selectedCard is set first, so the setupViews call after
     * the scene change keeps that card in cardContainer with the carousel hidden while the
     * animation runs.
     */
    @Override
    public void setCardActive(int position, boolean animated) {
        if (position < 0 || position >= cards.size()) {
            position = 0;
        }

        selectedCard = cards.get(position);

        // A duration of -1 leaves the duration unset, so the default applies; 0 makes the change
        // immediate.
        cardTransition.setDuration(animated ? -1L : 0);

        // The listener removes itself when the transition ends, so it runs once. Without that,
        // listeners would pile up on the shared cardTransition with every call.
        cardTransition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(Transition transition) {
                // drops the expanded card and shows the carousel again
                detachFromParent(selectedCard);
                selectedCard = null;

                if (carouselContainer != null) {
                    carouselContainer.setVisibility(View.VISIBLE);
                }
                transition.removeListener(this);
            }

            @Override
            public void onTransitionStart(Transition transition) {

            }

            @Override
            public void onTransitionCancel(Transition transition) {
            }

            @Override
            public void onTransitionPause(Transition transition) {

            }
        });

        TransitionManager.go(carouselScene, cardTransition);
        setupViews();
    }

    /**
     * Expands the card at the given position into the card scene; unlike setCardActive, an
     * out-of-range position is ignored. The card is placed before the scene change, and setupViews
     * then re-attaches it to whichever cardContainer is bound afterwards.
     */
    @Override
    public void setCardSelected(int position, boolean animated) {
        if (position < 0 || position >= cards.size()) {
            return;
        }

        selectedCard = cards.get(position);
        selectedCard.setMinMaxButtonChecked(true);
        attachCard(selectedCard, cardContainer, true);

        cardTransition.setDuration(animated ? -1L : 0);
        TransitionManager.go(cardScene, cardTransition);
        setupViews();
    }

    /**
     * Each null argument leaves its part of the header unchanged; a name also becomes the activity
     * title.
     */
    @Override
    public void showHeader(String name, Integer level, String imageUrl) {
        if (name != null) {
            getActivity().setTitle(name);
            userNameTextView.setText(name);
        }
        if (level != null) {
            levelTextView.setText(String.valueOf(level));
        }
        if (imageUrl != null) {
            Picasso.with(getContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.nouser_pic)
                    .error(R.drawable.nouser_pic)
                    .into(profilePictureImageView);
        }
    }

    @Override
    public void showDragon(DragonColor dragonColor, List<Equipment> equipment, Level level) {
        // Data methods reach only the cards that showCardTabs created; a type that was not
        // requested leaves its field null, and the data is dropped.
        if (dragonCard != null) {
            dragonCard.setData(dragonColor, equipment, level);
        }
    }

    @Override
    public void showFirstBooks(List<BookInfo> books) {
        if (favouriteBooksCard != null) {
            favouriteBooksCard.setBooks(books);
        }
    }

    @Override
    public void showSecondBooks(List<BookInfo> books) {
        if (readingCard != null) {
            readingCard.setBooks(books);
        }
    }

    @Override
    public void showUser(User user, String email) {
        if (personalInfoCard != null && user != null) {
            personalInfoCard.setData(user, email);
        }
    }

    @Override
    public void showProfile(Profile profile) {
        if (userStatsCard != null && profile != null) {
            userStatsCard.setData(profile);
        }
    }

    @Override
    public void showUsers(List<User> users) {
        if (friendsCard != null) {
            friendsCard.setData(users);
        }
    }

    @Override
    public void appendUsers(List<User> users) {
        if (friendsCard != null) {
            friendsCard.addFriends(users);
        }
    }

    @Override
    public void showUsersUpdated(long friendsRefreshing) {
        friendsCard.setLastRefreshingTime(friendsRefreshing);
    }

    @Override
    public void hideUsersLoading() {
        friendsCard.stopRefreshing();
    }

    @Override
    public void showActivityLogs(List<ActivityLog> logs) {
        if (activityLogCard != null) {
            activityLogCard.setData(logs);
        }
    }

    @Override
    public void appendActivityLogs(List<ActivityLog> logs) {
        if (activityLogCard != null) {
            activityLogCard.addLogs(logs);
        }
    }

    @Override
    public void showLogsUpdated(long logsRefreshingTime) {
        this.activityLogCard.setLastRefreshingTime(logsRefreshingTime);
    }

    @Override
    public void hideLogsLoading() {
        activityLogCard.stopRefreshing();
    }

    /**
     * Positions follow the order of the cards list; out-of-range positions are ignored.
     */
    @Override
    public void showLoading(int position) {
        if (position < 0 || position >= cards.size()) {
            return;
        }

        cards.get(position).showProgress();
    }

    @Override
    public void hideLoading(int position) {
        if (position < 0 || position >= cards.size()) {
            return;
        }

        cards.get(position).hideProgress();
    }

    /**
     * Only the clickability of the picture changes, so clicks that launch the camera are accepted
     * only while visible is true.
     */
    @Override
    public void setCardSceneVisible(boolean visible) {
        profilePictureImageView.setClickable(visible);
    }

    @Override
    public void showProfileImage(Bitmap profileImage) {
        if (profileImage != null) {
            profilePictureImageView.setImageBitmap(profileImage);
        }
    }

    /**
     * Expand and collapse are only reported here; the presenter decides what to show next.
     */
    @Override
    public void onCollapsed(ProfileCard card) {
        presenter.hideCardScene();
    }

    @Override
    public void onExpanded(ProfileCard card) {
        presenter.showCardScene();
    }

    @OnClick(R.id.profilePicture)
    void onProfilePictureClick() {
        try {
            // Request code 1 is the code that onActivityResult checks. The returned file is kept
            // so the result handler can decode and delete it.
            tempPhotoFile = AndroidUtils.launchCameraForFragment(this, 1);
        } catch (Exception e) {
            repository.logException(e);
        }
    }

    @Optional
    @OnClick(R.id.previousCard)
    void previousCard() {
        scrollCarousel(false);
    }

    @Optional
    @OnClick(R.id.nextCard)
    void nextCard() {
        scrollCarousel(true);
    }

    /**
     * Steps the carousel one card and wraps at both ends; fromBeginning true steps forward. With 4
     * cards (last position 3), forward from 3 goes to 0, back from 0 goes to 3, and forward from 1
     * goes to 2.
     */
    private void scrollCarousel(boolean fromBeginning) {
        if (carouselLayoutManager == null || cardsRecyclerView == null || cardsAdapter == null) {
            return;
        }

        int currentPosition = carouselLayoutManager.getCenterItemPosition();
        int newPosition;

        int lastPosition = cardsAdapter.getItemCount() - 1;

        if (fromBeginning) {
            newPosition = currentPosition == lastPosition ? 0 : currentPosition + 1;
        } else {
            newPosition = currentPosition == 0 ? lastPosition : currentPosition - 1;
        }
        carouselLayoutManager.smoothScrollToPosition(cardsRecyclerView, null, newPosition);
    }

    /**
     * A view that still has a parent cannot be added to another one (addView throws), so it is
     * detached first.
     */
    private void attachCard(View view, ViewGroup parent, boolean removeOldViews) {
        detachFromParent(view);

        if (removeOldViews) {
            parent.removeAllViews();
        }
        parent.addView(view);
    }

    private void detachFromParent(View view) {
        if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
