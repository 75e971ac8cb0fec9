/*
 * Declares the single method that injects members into a PlashActivity.
 */
package app.busroute.map;

import bd.com.dhakacitybusroute.ui.PlashActivity;

public interface PlashActivityInjector {
  void inject(PlashActivity plashActivity);
}
