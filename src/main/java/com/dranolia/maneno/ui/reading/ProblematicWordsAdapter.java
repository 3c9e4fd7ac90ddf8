/*
 * Lists a fixed array of words in a RecyclerView, one inflated item per word. ButterKnife fills
 * each holder's TextView, and bindWord writes the word at the given position into it.
 */
package com.dranolia.maneno.ui.reading;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolia.maneno.R;

class ProblematicWordsAdapter extends RecyclerView.Adapter {
	private final LayoutInflater inflater;

	/**
	 * May be null; getItemCount then reports 0, so no row is ever bound.
	 */
	private String[] words;

	ProblematicWordsAdapter(Context context, String[] words) {
		this.words = words;

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// View holder setup
		final ViewHolder viewHolder = inflateViewHolder(parent, viewType);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Data binding
		final ViewHolder viewHolder = (ViewHolder) holder;
		bindWord(viewHolder, position);
	}

	public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		// Passing false inflates with the parent's layout params, while RecyclerView attaches the
		// view itself.
		final View itemView = inflater.inflate(R.layout.item_problematic_word, parent, false);
		return new ViewHolder(itemView);
	}

	public void bindWord(ViewHolder holder, int position) {
		// position is always below words.length, because getItemCount reports that length.
		holder.setWord(words[position]);
	}

	@Override
	public int getItemCount() {
		return words != null ? words.length : 0;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.wordText)
		TextView wordText;

		public ViewHolder(View itemView) {
			super(itemView);
			// Fills wordText from the item layout; it throws if the id is missing there.
			ButterKnife.bind(this, itemView);
		}

		public void setWord(String word) {
			wordText.setText(word);
		}
	}
}
