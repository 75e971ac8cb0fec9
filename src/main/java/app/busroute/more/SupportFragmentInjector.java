package app.busroute.more;

import bd.com.dhakacitybusroute.ui.more.SupportFragment;

/**
 * SupportFragmentBase casts its component to this when the fragment first attaches.
 */
public interface SupportFragmentInjector {
  void inject(SupportFragment supportFragment);
}
