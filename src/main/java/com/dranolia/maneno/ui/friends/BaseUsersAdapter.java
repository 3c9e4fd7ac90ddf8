/*
 * Adapts BaseUser lists for four friend-screen lists, chosen by the listType given at
 * construction. Type 1 is a carousel that mixes received invitations with suggestions; every other
 * type shares one row layout. Each row's ViewHolder fills in the age, then shows, hides and
 * relabels its two buttons by listType and the user's flags. Taps are mapped back to a BaseUser by
 * adapter position and passed to whichever listener is set. addUser and removeUser edit the users
 * list and notify the exact row that changed.
 */
package com.dranolia.maneno.ui.friends;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.BaseUser;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.common.MNNButton;
import com.dranolia.maneno.ui.common.adapter.UserClickListener;
import com.dranolia.maneno.ui.common.adapter.UserListAdapter;
import com.dranolia.maneno.ui.common.adapter.UserViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BaseUsersAdapter extends UserListAdapter<BaseUsersAdapter.ViewHolder> {

    /**
     * Both listeners are optional: a tap is ignored while its listener is null.
     */
    private PositiveClickListener positiveListener;
    private NegativeClickListener negativeListener;

    // list type, can be 1: suggested friends, 2: search results, 3: pending invites, 4: friends list
    private final int listType;

    public BaseUsersAdapter(Context context, List<BaseUser> users, int listType) {
        super(context, users);
        this.listType = listType;
    }

    public void setPositiveClickListener(PositiveClickListener listener) {
        this.positiveListener = listener;
    }

    public void setNegativeClickListener(NegativeClickListener listener) {
        this.negativeListener = listener;
    }

    /**
     * Returns null instead of throwing for a missing list or an out-of-range position, such as the
     * -1 reported for a row that is being removed.
     */
    public BaseUser getUser(int position) {
        if (users == null || position < 0 || position >= users.size()) return null;
        return users.get(position);
    }

    public void addUser(BaseUser user) {
        // The list is created lazily because adapters may be built with a null list. Inserting at
        // index 0 puts the newest user first.
        if (users == null) users = new ArrayList<>();
        users.add(0, user);
        notifyItemInserted(0);
    }

    public boolean removeUser(BaseUser user) {
        if (user == null || users == null) return false;
        // The index is read before removal because notifyItemRemoved needs the old position.
        // indexOf and remove both match through BaseUser's equals, so only the first equal user
        // goes.
        int index = users.indexOf(user);
        if (index < 0) return false;
        users.remove(user);
        notifyItemRemoved(index);
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the suggested-friends list has two view types. hasInvitation returns a Boolean that
        // may be null, and null counts as false, so a user with hasInvitation true gets type 1.
        switch (listType) {
            case 1: // suggested friends
                return users.get(position).hasInvitation() != null && users.get(position).hasInvitation() ?
                        1 : 0; // type 1: invitation, 0: suggested friend
            default:
                return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createUserViewHolder(parent, viewType);
    }

    public ViewHolder createUserViewHolder(ViewGroup parent, int viewType) {
        int layoutRes;
        switch (listType) {
            case 1: // suggested friends
                // viewType comes from getItemViewType, so in list 1 type 1 picks the invitation
                // card. Other lists ignore viewType.
                layoutRes = viewType == 1 ? R.layout.item_invitations_carousel :
                        R.layout.item_suggested_friend_carousel;
                break;
            default:
                layoutRes = R.layout.item_user_friends;
                break;
        }

        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new ViewHolder(inflater.inflate(layoutRes, parent, false));
    }

    class ViewHolder extends UserViewHolder {

        @BindView(R.id.ageTextView)
        TextView ageTextView;
        @BindView(R.id.positiveButton)
        MNNButton positiveButton;
        @BindView(R.id.negativeButton)
        MNNButton negativeButton;

        ViewHolder(View view) {
            super(view);
        }

        @OnClick(R.id.positiveButton)
        void onPositiveButtonClick() {
            // getAdapterPosition follows the row's current place after inserts and removals, so
            // the tap reaches the user now shown. getUser turns a stale position into null, and
            // then nothing is called.
            BaseUser user = getUser(getAdapterPosition());
             if (user != null && positiveListener != null) {
                 positiveListener.onClick(user);
             }
        }

        @OnClick(R.id.negativeButton)
        void onNegativeButtonClick() {
            BaseUser user = getUser(getAdapterPosition());
            if (user != null && negativeListener != null) {
                negativeListener.onClick(user);
            }
        }

        @Override
        public void bind(Context context, BaseUser user, UserClickListener clickListener, int position) {
            super.bind(context, user, clickListener, position);
            try {
                // Any exception while parsing the birth date or building the text is caught, and
                // "--" is shown instead of a number.
                Date date = ManenoUtils.parseDate(user.getBirthDate(), "yyyy-MM-dd'T'HH:mm:ss");
                ageTextView.setText(context.getString(R.string.age_n, String.valueOf(calculateAge(date))));
            } catch (Exception e) {
                ageTextView.setText(context.getString(R.string.age_n, "--"));
            }

            // Search results take one of four button states, checked in order, so a friend who
            // also has a pending invite shows Remove rather than Cancel. Null flags count as
            // false.
            if (listType == 2) { // search for friends page
                if (user.isFriend() != null && user.isFriend()) {// if already friends, show remove button
                    positiveButton.setVisibility(View.GONE);
                    negativeButton.setVisibility(View.VISIBLE);
                    negativeButton.setText(R.string.remove);
                } else if (user.hasPendingInvite() != null && user.hasPendingInvite()) { // if invitation is sent (pending)
                    positiveButton.setVisibility(View.GONE);
                    negativeButton.setVisibility(View.VISIBLE);
                    negativeButton.setText(R.string.cancel);
                } else if (user.hasInvitation() != null && user.hasInvitation()) { // if invitation received, show accept button
                    positiveButton.setVisibility(View.VISIBLE);
                    negativeButton.setVisibility(View.GONE);
                    positiveButton.setType("5");
                    positiveButton.setText(R.string.accept);
                } else { // else show only the invite button
                    positiveButton.setVisibility(View.VISIBLE);
                    negativeButton.setVisibility(View.GONE);
                    positiveButton.setType("1");
                    positiveButton.setText(R.string.invite);
                }
            }
            // Lists 3 and 4 always show only the negative button, labelled Cancel or Remove. List
            // 1 never changes button visibility here.
            if (listType == 3) { // pending invitation
                positiveButton.setVisibility(View.GONE);
                negativeButton.setVisibility(View.VISIBLE);
                negativeButton.setText(R.string.cancel);
            }

            if (listType == 4) { // friends listing
                positiveButton.setVisibility(View.GONE);
                negativeButton.setVisibility(View.VISIBLE);
                negativeButton.setText(R.string.remove);
            }
        }

        /**
         * Subtracts calendar years, then takes one off if today's day of the year comes before the
         * birthday's. Example: born on day 200 of 2000 and checked on day 150 of 2020 gives 20 - 1
         * = 19.
         */
        private int calculateAge(Date date) {
            Calendar today = Calendar.getInstance();
            Calendar birthday = Calendar.getInstance();
            birthday.setTime(date);
            int age = today.get(Calendar.YEAR) - birthday.get(Calendar.YEAR);

            if (today.get(Calendar.DAY_OF_YEAR) < birthday.get(Calendar.DAY_OF_YEAR)) age--;

            return age;
        }

    }

    /**
     * Receives the user behind a tapped positive button; the adapter never calls it with null.
     */
    public interface PositiveClickListener {
        void onClick(BaseUser user);
    }

    public interface NegativeClickListener {
        void onClick(BaseUser user);
    }
}
