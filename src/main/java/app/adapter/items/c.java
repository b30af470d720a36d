/*
 * Item store backed by the list c: each mutator changes the list first, then, if e() yields an
 * adapter, passes it positions offset by the given start. Example: with 3 items held and start 10,
 * adding 2 items calls t(13, 2).
 */
package app.adapter.items;

import androidx.recyclerview.widget.RecyclerView;

import d.a.b.k_2;

import java.util.ArrayList;
import java.util.List;

import m.m.c.j_2;

public class c<Item extends k_2<? extends RecyclerView.a0>>
		extends b<Item> {

	public List<Item> c;

	/**
	 * If bit 0 of _boolean is set, _items is ignored and a new empty ArrayList is used; otherwise
	 * the passed list itself is kept, not copied.
	 */
	public c(List<Item> _items, int _boolean) {
		List<Item> _list;
		if ((_boolean & 1) != 0) {
			_list = new ArrayList<>();
		}
		else {
			_list = _items;
		}
		j_2.e(_list, "_items");
		c = _list;
	}

	@Override
	public void a(List<? extends Item> _items, int _position) {
		j_2.e(_items, "items");
		int _size = c.size();
		c.addAll(_items);
		d.a.b.b<Item> _adapter = e();
		if (_adapter != null) {
			_adapter.t(_position + _size, _items.size());
		}
	}

	@Override
	public void b(List<? extends Item> _items, int _position,
	              d.a.b.f_2 listUpdateCallback) {
		j_2.e(_items, "items");
		int _itemsSize = _items.size();
		// Both sizes are read before the list changes, so the callback receives the new and the
		// old counts.
		int _size = c.size();

		// Skipped when the caller passes c itself, because clearing would also empty the source
		// before addAll.
		if (_items != c) {
			if (!c.isEmpty()) {
				c.clear();
			}
			c.addAll(_items);
		}
		d.a.b.b<Item> _adapter = e();
		if (_adapter != null) {
			if (listUpdateCallback == null) {
				// A null callback falls back to f_2.a.
				listUpdateCallback = d.a.b.f_2.a;
			}
			listUpdateCallback.a(_adapter, _itemsSize, _size, _position);
		}
	}

	@Override
	public List<Item> c() {
		return c;
	}

	@Override
	public void d(int _position) {
		// The size is read before clear, so u receives the count the list held.
		int _size = c.size();
		c.clear();
		d.a.b.b<Item> _adapter = e();
		if (_adapter != null) {
			_adapter.u(_position, _size);
		}
	}

	@Override
	public Item get(int _position) {
		return c.get(_position);
	}

	@Override
	public int size() {
		return c.size();
	}
}
