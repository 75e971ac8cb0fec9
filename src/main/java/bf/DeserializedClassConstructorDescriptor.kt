/*
 * Describes a class constructor read from serialized metadata. The superclass holds the ordinary
 * descriptor data, and this class also keeps the constructor's protobuf message plus the name
 * resolver, type table, version requirement table and container source that interpret it. Those
 * five values are set once in init and afterwards only read through getters. createSubstitutedCopy
 * builds a new instance that shares all five, and the modifier checks below answer false without
 * looking at the message.
 */
package bf

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassConstructorDescriptorImpl
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedCallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerSource

/**
 * Adds proto, nameResolver, typeTable, versionRequirementTable and containerSource to what
 * ClassConstructorDescriptorImpl holds. A null source falls back to SourceElement.NO_SOURCE.
 */
class DeserializedClassConstructorDescriptor(
	containingDeclaration: ClassDescriptor,
	original: ConstructorDescriptor?,
	annotations: Annotations,
	isPrimary: Boolean,
	kind: CallableMemberDescriptor.Kind,
	proto: ProtoBuf.Constructor,
	nameResolver: NameResolver,
	typeTable: TypeTable,
	versionRequirementTable: VersionRequirementTable,
	containerSource: DeserializedContainerSource?,
	source: SourceElement? = null
) : ClassConstructorDescriptorImpl(
	containingDeclaration,
	original,
	annotations,
	isPrimary,
	kind,
	source ?: SourceElement.NO_SOURCE
), DeserializedCallableMemberDescriptor {

	/**
	 * The five fields are written only in init; getProto and the other getters just return them.
	 */
	private val proto: ProtoBuf.Constructor
	private val nameResolver: NameResolver
	private val typeTable: TypeTable
	private val versionRequirementTable: VersionRequirementTable
	/**
	 * The only one of the five that may be null, and a copy gets it unchanged.
	 */
	private val containerSource: DeserializedContainerSource?

	init {
		// The constructor parameters are not properties, so init copies each one into its field.
		this.proto = proto
		this.nameResolver = nameResolver
		this.typeTable = typeTable
		this.versionRequirementTable = versionRequirementTable
		this.containerSource = containerSource
	}

	/**
	 * newOwner must be a ClassDescriptor, and original must be a ConstructorDescriptor or null, or
	 * the casts throw ClassCastException; a null original passes the nullable cast and stays null.
	 */
	override fun createSubstitutedCopy(
		newOwner: DeclarationDescriptor,
		original: FunctionDescriptor?,
		kind: CallableMemberDescriptor.Kind,
		newName: Name?,
		annotations: Annotations,
		source: SourceElement
	): DeserializedClassConstructorDescriptor {
		// The copy reuses the same proto and tables, takes isPrimary from this one, and has
		// setHasStableParameterNames(hasStableParameterNames()) applied before it is returned.
		val descriptor = DeserializedClassConstructorDescriptor(
			newOwner as ClassDescriptor,
			original as ConstructorDescriptor?,
			annotations,
			isPrimary,
			kind,
			getProto(),
			getNameResolver(),
			getTypeTable(),
			getVersionRequirementTable(),
			getContainerSource(),
			source
		)
		// Without this step, the copy would keep its own initial stable-parameter-names flag
		// instead of taking this descriptor's value.
		descriptor.setHasStableParameterNames(hasStableParameterNames())
		return descriptor
	}

	override fun getProto(): ProtoBuf.Constructor = proto

	/**
	 * isExternal, isInline, isSuspend and isTailrec are fixed at false here, whatever the proto
	 * holds.
	 */
	override fun isExternal(): Boolean = false

	/**
	 * Not an override, unlike the other getters; createSubstitutedCopy calls it to hand the table
	 * to the copy.
	 */
	fun getVersionRequirementTable(): VersionRequirementTable = versionRequirementTable

	override fun isInline(): Boolean = false

	override fun getTypeTable(): TypeTable = typeTable

	override fun getNameResolver(): NameResolver = nameResolver

	override fun getContainerSource(): DeserializedContainerSource? = containerSource

	override fun isSuspend(): Boolean = false

	override fun isTailrec(): Boolean = false
}
