package bf;

import md.z0_2;

/**
 * Extends z0_2 with c, which returns a String.
 */
public interface f_2 extends z0_2 {
  String c();
}
