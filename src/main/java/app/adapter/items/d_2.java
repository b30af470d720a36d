/*
 * Maps int view types to factories in a SparseArray: a() stores a factory only for a type not yet
 * present and reports whether it did, b() tests presence, and get() returns the stored factory.
 */
package app.adapter.items;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import d.a.b.m_2;
import d.a.b.n_2;

import m.m.c.j_2;

public final class d_2<ItemVHFactory extends m_2<? extends RecyclerView.a0>> implements n_2<ItemVHFactory> {
  public final SparseArray<ItemVHFactory> a = new SparseArray<>();

  public d_2() {
  }

  @Override
  public boolean a(int type, ItemVHFactory item) {
    j_2.e(item, "item");
    // indexOfKey is negative for absent keys, so a second registration for the same type returns
    // false and keeps the first factory.
    if (a.indexOfKey(type) < 0) {
      a.put(type, item);
      return true;
    } else {
      return false;
    }
  }

  @Override
  public boolean b(int type) {
    return a.indexOfKey(type) >= 0;
  }

  @Override
  public ItemVHFactory get(int type) {
    Object factory = a.get(type);
    j_2.d(factory, "typeInstances.get(type)");
    return (ItemVHFactory) factory;
  }
}
