/** Stand-in for the Pangle SDK's dynamic-layout node: holds a brick whose type is matched. */
package com.bytedance.sdk.component.adexpress.dynamic.ru;

public class y {
    public final Brick brick = new Brick();

    public Brick n() {
        return brick;
    }

    public static class Brick {
        public String type;

        public String getType() {
            return type;
        }
    }
}
