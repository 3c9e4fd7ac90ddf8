/*
 * Shows a swipeable series of book detail pages. newIntent packs a list of book IDs and a starting
 * position into the Intent, onCreate reads them back under the same keys, and setupViewPager hands
 * the IDs to a BookDetailsPagerAdapter and jumps to the starting page. The activity runs full
 * screen, without a title bar.
 */
package com.dranolia.maneno.ui.bookdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.base.BaseActivity;
import com.dranolia.maneno.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class BookDetailsListActivity extends BaseActivity {

  private Unbinder unbinder;
  @BindView(R.id.viewPager) ViewPager viewPager;

  private List<Integer> bookIds;
  private Integer selectedPosition;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Window features must be requested before setContentView; Android throws if this call comes
    // after content has been added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_book_details_list);
    unbinder = ButterKnife.bind(this);

    bookIds = getIntent().getIntegerArrayListExtra("PARAM_BOOK_IDS");
    // When the extra is absent, the pager starts on the first page.
    selectedPosition = getIntent().getIntExtra("PARAM_SELECTED_BOOK_POSITION", 0);

    setupViewPager();
  }

  @Override
  protected BasePresenter getUnbinder() {
    return null;
  }

  @Override
  protected void injectDependencies() {
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Releases the viewPager field that ButterKnife.bind set in onCreate.
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  private void setupViewPager() {
    BookDetailsPagerAdapter adapter = new BookDetailsPagerAdapter(getSupportFragmentManager(), bookIds, 1);
    viewPager.setAdapter(adapter);
    // This call must follow setAdapter so the pager knows how many pages exist; ViewPager clamps
    // an out-of-range position to the valid page range.
    viewPager.setCurrentItem(selectedPosition);
  }
  

  /**
   * The extra keys here must stay identical to the ones onCreate reads.
   */
  public static Intent newIntent(Context context, ArrayList<Integer> bookIds, Integer selectedPosition){
    Intent intent = new Intent(context, BookDetailsListActivity.class);
    intent.putIntegerArrayListExtra("PARAM_BOOK_IDS", bookIds);
    intent.putExtra("PARAM_SELECTED_BOOK_POSITION", selectedPosition);
    return intent;
  }
}
