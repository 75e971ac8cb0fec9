package app.busroute.more;

import bd.com.dhakacitybusroute.ui.more.LanguageChangeFragment;

/**
 * LanguageChangeFragmentBase casts its component to this when the fragment first attaches.
 */
public interface LanguageChangeFragmentInjector {
  void inject(LanguageChangeFragment languageChangeFragment);
}
