/*
 * Identity function object: d() returns its argument unchanged, and the single shared instance e
 * is the value that i_2.a refers to.
 */
package app.adapter.items;

import androidx.recyclerview.widget.RecyclerView;

import m.m.b.l_2;
import m.m.c.j_2;
import m.m.c.k_2;

public final class i_2$1 extends k_2 implements l_2
		<d.a.b.k_2<? extends RecyclerView.a0>, d.a.b.k_2<? extends RecyclerView.a0>> {

	public static final i_2$1 e = new i_2$1();

	public i_2$1() {
		super(1);
	}

	@Override
	public d.a.b.k_2<? extends RecyclerView.a0> d(d.a.b.k_2<? extends RecyclerView.a0> it) {
		j_2.e(it, "it");
		return it;
	}
}
