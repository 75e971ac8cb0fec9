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

public class a_2 implements Annotations {
    /**
     * Property reference for "annotations". It is passed together with p on every read in b().
     */
    static final KProperty[] q = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(a_2.class), "annotations", "getAnnotations()Ljava/util/List;"))};
    private final NotNullLazyValue p;

    public a_2(StorageManager storageManager, Function0 compute) {
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        Intrinsics.checkNotNullParameter(compute, "compute");
        // p is created once from compute by storageManager. isEmpty and iterator both read the
        // list through it.
        p = storageManager.createLazyValue(compute);
    }

    private final List b() {
        return (List) StorageKt.getValue(p, this, q[0]);
    }

    @Override // Annotations
    public AnnotationDescriptor findAnnotation(FqName key) {
        return Annotations.DefaultImpls.findAnnotation(this, key);
    }

    @Override // Annotations
    public boolean hasAnnotation(FqName key) {
        return Annotations.DefaultImpls.hasAnnotation(this, key);
    }

    @Override // Annotations
    public boolean isEmpty() {
        return b().isEmpty();
    }

    @Override
    public Iterator iterator() {
        return b().iterator();
    }
}
