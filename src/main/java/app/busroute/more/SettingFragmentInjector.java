package app.busroute.more;

import bd.com.dhakacitybusroute.ui.more.SettingFragment;

/**
 * SettingFragmentBase casts its component to this when the fragment first attaches.
 */
public interface SettingFragmentInjector {
  void inject(SettingFragment settingFragment);
}
