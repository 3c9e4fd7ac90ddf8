/*
 * Pager adapter that shows one full-size ImageView per drawable id, in array order. Views are
 * remembered per position through weak references. While a view is still alive, instantiateItem
 * returns it without adding it to the container again, and the cache never keeps a view from being
 * collected. destroyItem clears the reference, so a position instantiated after being destroyed
 * always gets a new view.
 */
package com.dranolia.maneno.ui.onboarding;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

class OnboardingPagerAdapter extends PagerAdapter {

  private final int[] imageResources;
  private final SparseArray<WeakReference<ImageView>> imageCache;

  OnboardingPagerAdapter(int[] imageResources) {
    this.imageResources = imageResources;
    this.imageCache = new SparseArray<>(imageResources.length);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    ImageView imageView = getCachedImage(position);
    if (imageView == null) {
      imageView = new ImageView(container.getContext());
      imageCache.put(position, new WeakReference<>(imageView));
      imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT));
      container.addView(imageView);
      // position indexes imageResources directly and is valid from 0 to getCount() - 1.
      imageView.setImageResource(imageResources[position]);
    }
    return imageView;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    WeakReference<ImageView> imageViewWeakReference = imageCache.get(position);
    if (imageViewWeakReference != null) {
      // Clearing the reference means getCachedImage returns null for this position from now on.
      imageViewWeakReference.clear();
    }
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    return imageResources.length;
  }

  private ImageView getCachedImage(int position) {
    WeakReference<ImageView> cached = imageCache.get(position);
    return (cached != null) ? cached.get() : null;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the ImageView itself as the page key, so an identity comparison is
    // enough.
    return view == object;
  }
}
