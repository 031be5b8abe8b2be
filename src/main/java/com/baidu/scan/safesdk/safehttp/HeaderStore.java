/*
 * Keeps request headers as two parallel arrays, where keys[i] pairs with values[i] for every i
 * below size. It replays them onto any HttpURLConnection in insertion order. Every public method
 * is synchronized on the store, so adds, replacements and applies from several threads do not
 * interleave.
 */
package com.baidu.scan.safesdk.safehttp;

import java.net.HttpURLConnection;
import java.util.StringJoiner;

/**
 * <p>Ordered list of request header names and values, so they can be applied again to
 * connections opened for redirects.</p>
 */
class HeaderStore {
	private String[] keys;
	private String[] values;
	private int size;

	public HeaderStore() {
		ensureCapacity();
	}

	/**
	 * Grows both arrays together to size + 4 whenever they are full and copies the first size
	 * entries. From empty this gives 4 slots, then 8 when a fifth entry arrives, then 12 for a
	 * ninth, so growth is linear.
	 */
	private void ensureCapacity() {
		if (this.keys == null || this.size >= this.keys.length) {
			final String[] currentKeys = this.keys;
			final String[] currentValues = this.values;
			this.keys = new String[this.size + 4];
			this.values = new String[this.size + 4];
			if (currentKeys != null) {
				System.arraycopy(currentKeys, 0, this.keys, 0, this.size);
			}
			if (currentValues != null) {
				System.arraycopy(currentValues, 0, this.values, 0, this.size);
			}
		}
	}

	public synchronized void add(String k, String v) {
		ensureCapacity();
		this.keys[this.size] = k;
		this.values[this.size] = v;
		this.size++;
	}

	public synchronized String joinKeys() {
		StringJoiner sj = new StringJoiner(",");
		for (int i = 0; i < size; i++) {
			sj.add(keys[i]);
		}
		return sj.toString();
	}

	public synchronized String keyAt(int i) {
		if (i < 0 || i >= this.size) {
			return null;
		}
		return keys[i];
	}

	public synchronized int getSize() {
		return size;
	}

	public synchronized String valueAt(int i) {
		if (i < 0 || i >= this.size) {
			return null;
		}
		return values[i];
	}

	/**
	 * A negative index is ignored, and any index at or past size appends at the end rather than at
	 * i.
	 */
	public synchronized void set(int i, String k, String v) {
		ensureCapacity();
		if (i < 0) {
			return;
		}
		if (i >= this.size) {
			add(k, v);
			return;
		}

		this.keys[i] = k;
		this.values[i] = v;
	}

	/**
	 * Scans from the newest entry, so only the last case-insensitive match is replaced and earlier
	 * duplicates made by add keep their values. k must be non-null because equalsIgnoreCase is
	 * called on it.
	 */
	public synchronized void addOrReplace(String k, String v) {
		for (int i = this.size - 1; i >= 0; i--) {
			if (k.equalsIgnoreCase(this.keys[i])) {
				this.values[i] = v;
				return;
			}
		}
		add(k, v);
	}

	/**
	 * Uses setRequestProperty in insertion order, so when a name was added twice the later value
	 * is the one left on conn.
	 */
	public synchronized void applyTo(HttpURLConnection conn) {
		for (int i = 0; i < this.size; i++) {
			conn.setRequestProperty(this.keys[i], this.values[i]);
		}
	}
}
