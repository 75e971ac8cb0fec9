package be;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

/**
 * Extends SourceElement with one accessor, getJavaElement, which returns a JavaElement.
 */
public interface JavaSourceElement extends SourceElement {
  JavaElement getJavaElement();
}
