/*
 * Extends the base activity binding with the viewPager field. The base constructor binds its own
 * views first; then viewPager is looked up and must exist in the layout.
 */
package com.dranolia.maneno.ui.bookdetails;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.base.BaseActivity_ViewBinding;

public class BookDetailsListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BookDetailsListActivity target;

  public BookDetailsListActivity_ViewBinding(BookDetailsListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // This subclass's field is cleared before delegating to super.unbind. A repeated call throws
    // before the base class is reached.
    BookDetailsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    super.unbind();
  }
}
