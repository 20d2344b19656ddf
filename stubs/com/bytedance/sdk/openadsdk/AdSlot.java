package com.bytedance.sdk.openadsdk;

/** Stand-in for Pangle's ad slot, which carries the code id. */
public class AdSlot {

    final String codeId;

    public AdSlot(String codeId) {
        this.codeId = codeId;
    }
}
