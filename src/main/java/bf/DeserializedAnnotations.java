/*
 * Exposes a list of annotation descriptors that a caller-supplied function builds only when the
 * list is first needed, holding it in a lazy value from the storage manager. isEmpty and iterator
 * answer from that list. findAnnotation and hasAnnotation hold no logic of their own and hand this
 * object to the Annotations interface's default implementations.
 */
package bf;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;
import kotlin.reflect.jvm.internal.impl.storage.StorageKt;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public class DeserializedAnnotations implements Annotations {
    /**
     * Property reference for "annotations". It is passed together with annotations$delegate on every
     * read in getAnnotations().
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DeserializedAnnotations.class), "annotations", "getAnnotations()Ljava/util/List;"))};
    private final NotNullLazyValue annotations$delegate;

    public DeserializedAnnotations(StorageManager storageManager, Function0 compute) {
        // Both arguments are checked up front, so a null fails here with the parameter's name
        // rather than later, on the first read.
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        Intrinsics.checkNotNullParameter(compute, "compute");
        // annotations$delegate is created once from compute by storageManager. isEmpty and iterator
        // both read the list through it.
        annotations$delegate = storageManager.createLazyValue(compute);
    }

    private final List getAnnotations() {
        // The cast assumes compute yields a List; any other result fails with ClassCastException
        // on the first read, not in the constructor.
        return (List) StorageKt.getValue(annotations$delegate, this, $$delegatedProperties[0]);
    }

    @Override // Annotations
    public AnnotationDescriptor findAnnotation(FqName key) {
        // Passes this object to the interface's default implementation; the class adds no lookup
        // of its own.
        return Annotations.DefaultImpls.findAnnotation(this, key);
    }

    @Override // Annotations
    public boolean hasAnnotation(FqName key) {
        return Annotations.DefaultImpls.hasAnnotation(this, key);
    }

    @Override // Annotations
    public boolean isEmpty() {
        // Whichever of isEmpty or iterator is called first triggers compute; later calls reuse the
        // stored list.
        return getAnnotations().isEmpty();
    }

    @Override
    public Iterator iterator() {
        return getAnnotations().iterator();
    }
}
