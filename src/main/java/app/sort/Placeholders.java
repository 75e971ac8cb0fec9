package app.sort;

import model.Container;

public abstract class Placeholders {

  /**
   * One shared empty Element, created once and returned by every call.
   */
  private static final Container.Element defaultInstance = new Container.Element() {};

  public static final Container.Element getDefaultInstance() {
    return defaultInstance;
  }
}
