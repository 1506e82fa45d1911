package com.ralvivex.ads;

public final class StringConcat2 {

  public static String concat(String p1, String p2, String p3) {
    return new StringBuilder(p1)
        .append(p2)
        .append(p3)
        .toString();
  }

}
