package bf;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable;

import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

/**
 * Joins md.m_2 and c0_2 and adds four accessors returning p_2, ie.g_2, ie.c_2 and f_2.
 */
public interface g_2 extends DeclarationDescriptor, MemberDescriptor {
  MessageLite M();

  TypeTable c0();

  NameResolver i0();

  f_2 l0();
}
