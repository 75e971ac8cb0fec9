/*
 * Describes a member built from serialized metadata, giving callers its protobuf message together
 * with the type table, name resolver and container source that interpret it.
 */
package bf;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable;

import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

/**
 * Joins DeclarationDescriptor and MemberDescriptor and adds four accessors returning MessageLite,
 * TypeTable, NameResolver and DeserializedContainerSource.
 */
public interface DeserializedMemberDescriptor extends DeclarationDescriptor, MemberDescriptor {
  /**
   * Typed as MessageLite, so an implementing descriptor can return its own narrower message type.
   */
  MessageLite getProto();

  TypeTable getTypeTable();

  NameResolver getNameResolver();

  DeserializedContainerSource getContainerSource();
}
