/*
 * Holds a growable list of byte-array lists, starting with one empty inner list and zero count.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

public final class NestedArrayList {
  public final ArrayList<ArrayList<byte[]>> items;
  public int count;

  public NestedArrayList(){
    items = new ArrayList<ArrayList<byte[]>>();
    count = 0;
    items.add(0, new ArrayList<byte[]>());
  }
}
