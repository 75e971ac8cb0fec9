/*
 * Writes the given AppSettings straight into MainActivity's preferences field, storing null as is.
 */
package app.busroute.map;

import bd.com.dhakacitybusroute.ui.MainActivity;

import app.prefs.AppSettings;

public abstract class MainActivityInjections {
  public static void setPreferences(MainActivity instance, AppSettings preferences) {
    instance.preferences = preferences;
  }
}
