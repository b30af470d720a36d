/*
 * Holds the adapter reference a, and e() returns it only while flag b is true (null otherwise), in
 * which case c's mutators skip the adapter call.
 */
package app.adapter.items;

import androidx.recyclerview.widget.RecyclerView;

import d.a.b.k_2;
import d.a.b.l_2;

public abstract class b<Item extends k_2<? extends RecyclerView.a0>>
		implements l_2<Item> {

	public d.a.b.b<Item> a;
	public boolean b = true;

	public final d.a.b.b<Item> e() {
		return b ? a : null;
	}
}
