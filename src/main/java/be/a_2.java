package be;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

/**
 * Extends SourceElement with one accessor, b, which returns a JavaElement.
 */
public interface a_2 extends SourceElement {
  JavaElement b();
}
