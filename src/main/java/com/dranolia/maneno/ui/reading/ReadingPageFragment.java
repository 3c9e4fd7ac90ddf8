/*
 * Renders one book page as a fragment in one of three arrangements: text beside an image, a
 * full-page image, or full-page text. newInstance packs the page data and text settings into the
 * arguments, onCreate reads them back, and onCreateView binds the views and applies everything
 * through updateTitle. The public setters later change gravity, reading mode or text on the live
 * views. They need the views bound, which holds between onCreateView and onDestroyView.
 */
package com.dranolia.maneno.ui.reading;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.base.BaseFragment;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.reading.model.EpubPageData;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ReadingPageFragment extends BaseFragment {

    private static final String PARAM_PAGE_DATA = "PARAM_PAGE_DATA";
    private static final String PARAM_FONT_SIZE_SSP = "PARAM_FONT_SIZE_SSP";
    private static final String PARAM_LINE_SPACING_MULTIPLIER =
            "PARAM_LINE_SPACING_MULTIPLIER";
    private static final String PARAM_TEXT_GRAVITY = "PARAM_TEXT_GRAVITY";
    private static final String PARAM_READING_MODE = "PARAM_READING_MODE";
    @BindView(R.id.fullPageContentTextView)
    ReadingTextView fullPageContentTextView;
    @BindView(R.id.withImagePageContentTextView)
    ReadingTextView withImagePageContentTextView;
    @BindView(R.id.pageImageView)
    ImageView pageImageView;
    @BindView(R.id.fullPageImageView)
    ImageView fullPageImageView;
    @BindView(R.id.imageTextLayout)
    ViewGroup imageTextLayout;
    private EpubPageData pageData;
    /**
     * Measured in units of the _1ssp dimension, not pixels; updateTitle converts it.
     */
    private float fontSize;
    private float lineSpacingMultiplier;
    private int textGravity;
    private int readingMode;
    private Unbinder unbinder;

    /**
     * The values go into the argument Bundle rather than into fields, so they survive the system
     * recreating the fragment; onCreate reads them back from getArguments.
     */
    public static ReadingPageFragment newInstance(EpubPageData pageData,
                                                  float fontSizeSsp,
                                                  float lineSpacingMultiplier,
                                                  int textGravity, int readingMode) {
        ReadingPageFragment fragment = new ReadingPageFragment();
        Bundle args = new Bundle();
        args.putParcelable(PARAM_PAGE_DATA, pageData);
        args.putFloat(PARAM_FONT_SIZE_SSP, fontSizeSsp);
        args.putFloat(PARAM_LINE_SPACING_MULTIPLIER, lineSpacingMultiplier);
        args.putInt(PARAM_TEXT_GRAVITY, textGravity);
        args.putInt(PARAM_READING_MODE, readingMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageData = getArguments().getParcelable(PARAM_PAGE_DATA);
        fontSize = getArguments().getFloat(PARAM_FONT_SIZE_SSP);
        lineSpacingMultiplier =
                getArguments().getFloat(PARAM_LINE_SPACING_MULTIPLIER);
        textGravity = getArguments().getInt(PARAM_TEXT_GRAVITY);
        readingMode = getArguments().getInt(PARAM_READING_MODE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_page, container, false);
        // Binding has to come before updateTitle, which writes to the bound views at once.
        unbinder = ButterKnife.bind(this, view);
        updateTitle();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unbinder is null if onCreateView never ran. unbind nulls the bound view fields, and
        // setPageData's null checks rely on that.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void injectDependencies() {
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected BasePresenter getUnbinder() {
        return null;
    }

    private void updateTitle() {
        // The stored size counts _1ssp units. For example, 18 with _1ssp resolving to 2 px gives
        // 36 px, which is set with COMPLEX_UNIT_PX so no further scaling applies.
        float fontSizePx = fontSize * getResources().getDimension(R.dimen._1ssp);
        fullPageContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                fontSizePx);
        withImagePageContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                fontSizePx);

        setTextGravity(this.textGravity);
        setReadingMode(this.readingMode);

        // An extra spacing of 0 leaves the line height set by the multiplier alone; for example,
        // 1.5 makes each line one and a half times its normal height.
        fullPageContentTextView.setLineSpacing(0f, lineSpacingMultiplier);
        withImagePageContentTextView.setLineSpacing(0f, lineSpacingMultiplier);

        // The label is used as an image file path. A page with both label and text uses the
        // image-with-text layout, a label alone shows the full-page image, and text alone shows
        // the full-page text. With neither, visibilities and texts stay as the layout inflated
        // them.
        if (pageData.getLabel() != null && pageData.getText() != null) {
            fullPageContentTextView.setVisibility(View.INVISIBLE);
            fullPageImageView.setVisibility(View.INVISIBLE);
            withImagePageContentTextView.setText(pageData.getText());
            Picasso.with(getContext())
                    .load(new File(pageData.getLabel()))
                    .fit()
                    .centerInside()
                    .into(pageImageView);
            imageTextLayout.setVisibility((View.VISIBLE));
        } else if (pageData.getLabel() != null) {
            imageTextLayout.setVisibility(View.INVISIBLE);
            fullPageContentTextView.setVisibility(View.INVISIBLE);
            Picasso.with(getContext())
                    .load(new File(pageData.getLabel()))
                    .fit()
                    .centerInside()
                    .into(fullPageImageView);
            fullPageImageView.setVisibility(View.VISIBLE);
        } else if (pageData.getText() != null) {
            imageTextLayout.setVisibility(View.INVISIBLE);
            fullPageImageView.setVisibility(View.INVISIBLE);
            fullPageContentTextView.setText(pageData.getText());
            fullPageContentTextView.setVisibility(View.VISIBLE);
        }

        // A listener is attached only when the host activity implements HighlightListener;
        // otherwise the text views get none.
        if (getActivity() instanceof HighlightListener) {
            fullPageContentTextView.setListener((HighlightListener) getActivity());
            withImagePageContentTextView.setListener(
                    (HighlightListener) getActivity());
        }
    }

    public void setTextGravity(int textGravity) {
        this.textGravity = textGravity;
        // TOP is always OR-ed in, so the caller supplies only the horizontal part; passing
        // Gravity.CENTER_HORIZONTAL gives text at the top, centred.
        fullPageContentTextView.setGravity(Gravity.TOP | textGravity);
        withImagePageContentTextView.setGravity(Gravity.TOP | textGravity);
    }

    public void setReadingMode(int readingMode) {
        this.readingMode = readingMode;
        fullPageContentTextView.setReadingMode(readingMode);
        withImagePageContentTextView.setReadingMode(readingMode);
    }

    /**
     * Only the text of whichever text view is currently visible is replaced, and no image is
     * reloaded. For an image-only page nothing on screen changes, though pageData is still stored.
     * An IndexOutOfBoundsException from setText is dropped.
     */
    public void setPageData(EpubPageData pageData) {
        this.pageData = pageData;
        try {
            if (fullPageContentTextView != null &&
                    fullPageContentTextView.getVisibility() == View.VISIBLE) {
                fullPageContentTextView.setText(pageData.getText());
            } else if (withImagePageContentTextView != null &&
                    withImagePageContentTextView.getVisibility() == View.VISIBLE) {
                withImagePageContentTextView.setText(pageData.getText());
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }
}
