/*
 * Walks the list and, for each element whose a() returns -1, passes d() the next value of counter
 * b, so the first such element gets -3, the next -4, and so on; the same list is returned.
 */
package app.adapter.items;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import m.m.c.j_2;

public final class a implements d.a.b.i_2 {
  /** Starts below -1, which marks an identifiable that has no identifier yet. */
  public final AtomicLong b = new AtomicLong(-2L);

  @Override public List a(List list) {
    j_2.e(list, "identifiables");
    int size = list.size();
    for (int i = 0; i < size; i++) {
      d.a.b.j_2 identifiable = (d.a.b.j_2) list.get(i);
      j_2.e(identifiable, "identifiable");
      if (identifiable.a() == -1L) {
        j_2.e(identifiable, "identifiable");
        // The counter lives on this instance and never resets, so values stay distinct across
        // calls.
        identifiable.d(b.decrementAndGet());
      }
    }
    return list;
  }
}
