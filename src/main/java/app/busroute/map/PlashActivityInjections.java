/*
 * Writes the given AppSettings straight into PlashActivity's preferences field, storing null as
 * is.
 */
package app.busroute.map;

import bd.com.dhakacitybusroute.ui.PlashActivity;

import app.prefs.AppSettings;

public abstract class PlashActivityInjections {
  public static void setPreferences(PlashActivity instance, AppSettings preferences) {
    instance.preferences = preferences;
  }
}
