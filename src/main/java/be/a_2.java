package be;

import ce.l_2;

import md.z0_2;

/**
 * Extends z0_2 with one accessor, b, which returns an l_2.
 */
public interface a_2 extends z0_2 {
  l_2 b();
}
