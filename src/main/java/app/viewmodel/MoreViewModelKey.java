package app.viewmodel;

public abstract class MoreViewModelKey {
  /**
   * The same literal DaggerAppComponent uses as this view model's key in the view model map.
   */
  public static String provide() {
    return "bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel";
  }
}
