package bf;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

/**
 * Extends SourceElement with getPresentableString, which returns a String.
 */
public interface DeserializedContainerSource extends SourceElement {
  String getPresentableString();
}
