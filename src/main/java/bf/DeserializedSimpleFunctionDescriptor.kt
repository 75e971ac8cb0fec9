/*
 * Describes a function read from serialized metadata. Alongside what SimpleFunctionDescriptorImpl
 * holds, it keeps the function's protobuf message and the name resolver, type table, version
 * requirement table and container source. The five values are set once in init and afterwards only
 * read. createSubstitutedCopy makes each new instance from an existing one, and every copy shares
 * the same five values, so all copies of a function interpret the same message.
 */
package bf

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedCallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerSource

/**
 * Same pattern as DeserializedClassConstructorDescriptor, built on SimpleFunctionDescriptorImpl
 * with a name. A null source falls back to SourceElement.NO_SOURCE.
 */
class DeserializedSimpleFunctionDescriptor(
	containingDeclaration: DeclarationDescriptor,
	original: SimpleFunctionDescriptor?,
	annotations: Annotations,
	name: Name,
	kind: CallableMemberDescriptor.Kind,
	proto: ProtoBuf.Function,
	nameResolver: NameResolver,
	typeTable: TypeTable,
	versionRequirementTable: VersionRequirementTable,
	containerSource: DeserializedContainerSource?,
	source: SourceElement? = null
) : SimpleFunctionDescriptorImpl(
	containingDeclaration,
	original,
	annotations,
	name,
	kind,
	source ?: SourceElement.NO_SOURCE
), DeserializedCallableMemberDescriptor {

	/**
	 * getProto returns this field typed as ProtoBuf.Function.
	 */
	private val proto: ProtoBuf.Function
	private val nameResolver: NameResolver
	private val typeTable: TypeTable
	private val versionRequirementTable: VersionRequirementTable
	private val containerSource: DeserializedContainerSource?

	init {
		// init copies each constructor parameter into its field; nothing writes these fields
		// again.
		this.proto = proto
		this.nameResolver = nameResolver
		this.typeTable = typeTable
		this.versionRequirementTable = versionRequirementTable
		this.containerSource = containerSource
	}

	/**
	 * Not an override; createSubstitutedCopy uses it to hand the table to the copy.
	 */
	fun getVersionRequirementTable(): VersionRequirementTable = versionRequirementTable

	/**
	 * Unlike the constructor descriptor's copy, this one takes newOwner as any
	 * DeclarationDescriptor without a cast. original must be a SimpleFunctionDescriptor or null,
	 * or the cast throws ClassCastException. Example: a substitution that passes a null newName
	 * for a function named foo yields a copy still named foo, with only owner, kind, annotations
	 * and source changed.
	 */
	override fun createSubstitutedCopy(
		newOwner: DeclarationDescriptor,
		original: FunctionDescriptor?,
		kind: CallableMemberDescriptor.Kind,
		newName: Name?,
		annotations: Annotations,
		source: SourceElement
	): FunctionDescriptorImpl {
		// A null newName keeps the current name. The proto, tables and container source are reused
		// as they are.
		val descriptor = DeserializedSimpleFunctionDescriptor(
			newOwner,
			original as SimpleFunctionDescriptor?,
			annotations,
			if (newName == null) name else newName,
			kind,
			getProto(),
			getNameResolver(),
			getTypeTable(),
			getVersionRequirementTable(),
			getContainerSource(),
			source
		)
		// Copies this descriptor's stable-parameter-names flag, so the copy does not keep its own
		// initial value.
		descriptor.setHasStableParameterNames(hasStableParameterNames())
		return descriptor
	}

	override fun getTypeTable(): TypeTable = typeTable

	override fun getNameResolver(): NameResolver = nameResolver

	override fun getContainerSource(): DeserializedContainerSource? = containerSource

	override fun getProto(): ProtoBuf.Function = proto
}
