/** Stand-in for the string-protection runtime: decodes nothing (hidden strings stay hidden). */
package ijiami_1011.s.s;

public class s {
    public static String d(byte[] cipher, String key) {
        return "";
    }
}
