/*
 * Exposes the shared identity function from i_2$1 as the constant a.
 */
package app.adapter.items;

import androidx.recyclerview.widget.RecyclerView;

import d.a.b.k_2;

import m.m.b.l_2;

public interface i_2 {
    l_2<k_2<? extends RecyclerView.a0>, k_2<? extends RecyclerView.a0>> a = i_2$1.e;
}
