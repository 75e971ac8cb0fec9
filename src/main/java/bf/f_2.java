package bf;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

/**
 * Extends SourceElement with c, which returns a String.
 */
public interface f_2 extends SourceElement {
  String c();
}
