/*
 * Declares the single method that injects members into a MainActivity.
 */
package app.busroute.map;

import bd.com.dhakacitybusroute.ui.MainActivity;

public interface MainActivityInjector {
  void inject(MainActivity mainActivity);
}
