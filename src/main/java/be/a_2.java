package be;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

/**
 * Extends z0_2 with one accessor, b, which returns an l_2.
 */
public interface a_2 extends SourceElement {
  JavaElement b();
}
