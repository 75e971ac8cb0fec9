package bf;

import md.c0_2;

import ne.p_2;

/**
 * Joins md.m_2 and c0_2 and adds four accessors returning p_2, ie.g_2, ie.c_2 and f_2.
 */
public interface g_2 extends md.m_2, c0_2 {
  p_2 M();

  ie.g_2 c0();

  ie.c_2 i0();

  f_2 l0();
}
