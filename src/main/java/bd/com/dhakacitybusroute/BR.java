package bd.com.dhakacitybusroute;

/**
 * Ids of the layouts' variables, as the bindings pass them to notifyPropertyChanged and
 * setVariable. model and viewModel share 3: no layout declares both, and the bindings of either
 * name notify 3.
 */
public class BR {
  public static final int _all = 0;

  public static final int busInfo = 2;

  public static final int model = 3;

  public static final int promotion = 1;

  public static final int viewModel = 3;
}
