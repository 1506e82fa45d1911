package com.ralvivex.ads;

import com.google.protobuf.DescriptorProtos;

public final class ProtoMessageTypes {
    public static Object getMessageType(int index) {
        return DescriptorProtos.getDescriptor().getMessageTypes().get(index);
    }
}
