/*
 * Receives the adapter position of a tapped user row together with that user's id.
 */
package com.dranolia.maneno.ui.common.adapter;

public interface UserClickListener {
    void onUserClick(int position, Integer userId);
}
