/*
 * Holds one public, mutable static int, themeId, with a fixed starting value.
 */
package app.res;

public abstract class ThemeResources {

  public static int themeId = 2132017187;
}
