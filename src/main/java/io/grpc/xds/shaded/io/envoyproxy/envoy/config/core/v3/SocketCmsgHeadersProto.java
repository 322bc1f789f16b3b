/*
 * Builds the protobuf file descriptor for the SocketCmsgHeaders message once, when the class
 * loads, and keeps the reflection table its message class uses. The static block parses the
 * embedded descriptor data against the wrappers and status file descriptors. It then takes the
 * first message type and binds accessors for its three fields. getDescriptor returns the result,
 * and registerAllExtensions adds nothing.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.WrappersProto;

import io.grpc.xds.shaded.udpa.annotations.Status;

public final class SocketCmsgHeadersProto {
  private static Descriptors.FileDescriptor descriptor;

  static final Descriptors.Descriptor internal_static_envoy_config_core_v3_SocketCmsgHeaders_descriptor;
  static final
    GeneratedMessageV3.FieldAccessorTable internal_static_envoy_config_core_v3_SocketCmsgHeaders_fieldAccessorTable;

  private SocketCmsgHeadersProto() {
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  /**
   * Delegates to the lite overload, which has an empty body, so the registry is left unchanged.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  static {
    String[] descriptorData = {
      "\n.envoy/config/core/v3/socket_cmsg_heade"
          + "rs.proto\022\024envoy.config.core.v3\032\036google/p"
          + "rotobuf/wrappers.proto\032\035udpa/annotation"
          + "s/status.proto\"\203\001\n\021SocketCmsgHeaders\022+\n\005"
          + "level\030\001 \001(\0132\034.google.protobuf.UInt32Value"
          + "\022*\n\004type\030\002 \001(\0132\034.google.protobuf.UInt32V"
          + "alue\022\025\n\rexpected_size\030\003 \001(\rB\212\001\n\"io.envo"
          + "yproxy.envoy.config.core.v3B\026SocketCmsgH"
          + "eadersProtoP\001ZBgithub.com/envoyproxy/go-"
          + "control-plane/envoy/config/core/v3;corev"
          + "3\272\200\310\321\006\002\020\002b\006proto3"
    };

    // Dependency descriptors are passed in so the parsed file can link to the message types it
    // references.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
      new Descriptors.FileDescriptor[] {
        WrappersProto.getDescriptor(),
        Status.getDescriptor(),
      });
    internal_static_envoy_config_core_v3_SocketCmsgHeaders_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names map in order to the message's fields, and the table derives accessor lookups from
    // them, such as getLevel from "Level".
    internal_static_envoy_config_core_v3_SocketCmsgHeaders_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_envoy_config_core_v3_SocketCmsgHeaders_descriptor,
        new String[] { "Level", "Type", "ExpectedSize", });
    // Re-parses the descriptor's options with the status annotation extension registered, so that
    // annotation becomes readable as a typed extension.
    ExtensionRegistry registry = ExtensionRegistry.newInstance();
    registry.add(Status.fileStatus);
    Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(descriptor, registry);
    // The return values are discarded, so these calls only make sure the dependency classes are
    // initialized.
    WrappersProto.getDescriptor();
    Status.getDescriptor();
  }
}
