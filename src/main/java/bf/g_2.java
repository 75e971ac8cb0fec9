package bf;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable;

import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

/**
 * Joins DeclarationDescriptor and MemberDescriptor and adds four accessors returning MessageLite,
 * TypeTable, NameResolver and f_2.
 */
public interface g_2 extends DeclarationDescriptor, MemberDescriptor {
  MessageLite M();

  TypeTable c0();

  NameResolver i0();

  f_2 l0();
}
