package com.dranolia.maneno.ui.reading;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.reading.model.PdfPageData;

/**
 * One rendered PDF page (or spread) in the reader's pager. It asks the activity (a
 * PageEventListener) to render the page when it is shown at a known size and after a zoom, and turns touches into
 * text events for the activity's HighlightListener: a tap is a word tap, a double tap asks for the
 * word's dictionary card, and a swipe or press-and-hold selects the line under the finger.
 */
public class ReadingPdfPageFragment extends Fragment {

    public interface PageEventListener {
        void onPageSelected2(PdfPageData pageData);

        void onPageZoomed(PdfPageData pageData, float scale);

        void onPageZoomFinished(PdfPageData pageData, float scale);
    }

    private static final String ARG_PAGE_DATA = "ARG_PAGE_DATA";

    private PdfPageData pageData;
    private PdfPageImageView pageImageView;
    private Bitmap pendingBitmap;

    public static ReadingPdfPageFragment newInstance(PdfPageData pageData) {
        ReadingPdfPageFragment fragment = new ReadingPdfPageFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PAGE_DATA, pageData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (pageData == null) {
            pageData = getArguments().getParcelable(ARG_PAGE_DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pdf_page, container, false);
        pageImageView = view.findViewById(R.id.pdfPageImageView);
        pageImageView.setPageData(pageData);
        if (pendingBitmap != null) {
            pageImageView.setImageBitmap(pendingBitmap);
        }

        pageImageView.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                int index = charIndexAt(e.getX(), e.getY());
                if (index >= 0 && getHighlightListener() != null) {
                    getHighlightListener().onPointerDown(index, new PointF(e.getX(), e.getY()));
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                int index = charIndexAt(e.getX(), e.getY());
                if (index >= 0 && getHighlightListener() != null) {
                    getHighlightListener().onPointerUp(index, new PointF(e.getX(), e.getY()));
                }
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });
        pageImageView.setOnSwipeListener((e1, e2, velocityX, velocityY) -> {
            // A swipe that is mostly sideways and starts on a line selects that line.
            if (Math.abs(e2.getX() - e1.getX()) > Math.abs(e2.getY() - e1.getY())) {
                return selectLineAt(e1.getX(), e1.getY());
            }
            return false;
        });
        pageImageView.setOnPressAndHoldListener((x, y) -> selectLineAt(x, y));
        // The page is drawn to fit the view, so its size is handed to the page data once known,
        // and the page is rendered then if it is already on screen.
        pageImageView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            int width = right - left;
            int height = bottom - top;
            if (pageData != null && width > 0 && height > 0
                    && (pageData.getViewWidth() != width || pageData.getViewHeight() != height)) {
                pageData.setViewWidth(width);
                pageData.setViewHeight(height);
                if (isResumed()) {
                    notifyPageSelected();
                }
            }
        });
        pageImageView.setOnScaleChangeFinishedListener(scale -> {
            if (getActivity() instanceof PageEventListener) {
                ((PageEventListener) getActivity()).onPageZoomFinished(pageData, scale);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pageData != null && pageData.getViewWidth() > 0) {
            notifyPageSelected();
        }
    }

    private void notifyPageSelected() {
        if (getActivity() instanceof PageEventListener) {
            ((PageEventListener) getActivity()).onPageSelected2(pageData);
        }
    }

    @Override
    public void onDestroyView() {
        pageImageView = null;
        super.onDestroyView();
    }

    public void setPageData(PdfPageData pageData) {
        this.pageData = pageData;
        if (pageImageView != null) {
            pageImageView.setPageData(pageData);
        }
    }

    public void setPageBitmap(Bitmap bitmap) {
        pendingBitmap = bitmap;
        if (pageImageView != null) {
            // A new bitmap is fitted afresh; a page drawn again keeps the zoom its view had.
            float scale = pageImageView.getScale();
            pageImageView.setImageBitmap(bitmap);
            pageImageView.setScale(scale, false);
        }
    }

    public void setZoom(float zoom, boolean animate) {
        if (pageImageView != null) {
            float scale = Math.max(pageImageView.getMinimumScale(), Math.min(zoom, pageImageView.getMaximumScale()));
            pageImageView.setScale(scale, animate);
            if (getActivity() instanceof PageEventListener) {
                ((PageEventListener) getActivity()).onPageZoomed(pageData, scale);
            }
        }
    }

    private HighlightListener getHighlightListener() {
        return getActivity() instanceof HighlightListener ? (HighlightListener) getActivity() : null;
    }

    /**
     * Index of the character under the view point within the page text, or -1. The page maps
     * fractions of the displayed image.
     */
    private int charIndexAt(float x, float y) {
        RectF rect = pageImageView == null ? null : pageImageView.getDisplayRect();
        if (pageData == null || rect == null || rect.width() <= 0 || rect.height() <= 0) {
            return -1;
        }
        return pageData.charIndexAt((x - rect.left) / rect.width(), (y - rect.top) / rect.height());
    }

    /**
     * Hands the line under the point to the listener as a selection range (end exclusive).
     */
    private boolean selectLineAt(float x, float y) {
        RectF rect = pageImageView == null ? null : pageImageView.getDisplayRect();
        if (pageData == null || rect == null || rect.width() <= 0 || rect.height() <= 0) {
            return false;
        }
        PdfPageData.Line line = pageData.lineAtView((x - rect.left) / rect.width(), (y - rect.top) / rect.height());
        if (line == null || getHighlightListener() == null) {
            return false;
        }
        getHighlightListener().onSelectionRange(line.getPoint().x, line.getPoint().y + 1,
                new PointF(x, y), new PointF(x, y));
        return true;
    }
}
