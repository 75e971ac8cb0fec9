package app.busroute.more;

import bd.com.dhakacitybusroute.ui.more.SettingDarkModeFragment;

/**
 * SettingDarkModeFragmentBase casts its component to this when the fragment first attaches.
 */
public interface SettingDarkModeFragmentInjector {
  void inject(SettingDarkModeFragment settingDarkModeFragment);
}
