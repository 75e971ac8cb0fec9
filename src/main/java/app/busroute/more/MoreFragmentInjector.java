package app.busroute.more;

import bd.com.dhakacitybusroute.ui.more.MoreFragment;

/**
 * MoreFragmentBase casts its component to this when the fragment first attaches.
 */
public interface MoreFragmentInjector {
  void inject(MoreFragment moreFragment);
}
