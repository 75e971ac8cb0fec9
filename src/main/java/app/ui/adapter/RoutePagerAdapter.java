/*
 * Serves a list of fragments as ViewPager2 pages: createFragment returns the fragment at the
 * page's position, and the page count is the list size.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RoutePagerAdapter extends FragmentStateAdapter {
  /**
   * Kept by reference, not copied; its size sets the page count.
   */
  private final List<Fragment> fragments;

  public RoutePagerAdapter(FragmentManager fm, Lifecycle lifecycle, List<Fragment> list) {
    super(fm, lifecycle);
    Intrinsics.checkNotNullParameter(fm, "fm");
    Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
    Intrinsics.checkNotNullParameter(list, "list");
    this.fragments = list;
  }

  @Override
  public Fragment createFragment(int itemPosition) {
    // Both branches do the same lookup, so an out-of-range position or a null entry throws either
    // way.
    try {
      Fragment fragment = this.fragments.get(itemPosition);
      Intrinsics.checkNotNull(fragment);
      return fragment;
    } catch (Exception e) {
      Fragment fragment = this.fragments.get(itemPosition);
      Intrinsics.checkNotNull(fragment);
      return fragment;
    }
  }

  @Override
  public int getItemCount() {
    return this.fragments.size();
  }
}
