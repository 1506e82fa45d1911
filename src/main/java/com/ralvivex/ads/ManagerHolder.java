package com.ralvivex.ads;

public final class ManagerHolder implements MarkerInterface {
  public final ActivityPopupWindow manager;

  public ManagerHolder(ActivityPopupWindow p) {
    manager = p;
  }
}
