package com.ralvivex.ads;

public abstract interface OperationCallback {
  public abstract void success();

  public abstract void fail(int code, String message);
}
