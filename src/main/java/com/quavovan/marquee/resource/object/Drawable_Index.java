/*
 * Holds two int values fixed at construction and read back through getters, with no setters.
 */
package com.quavovan.marquee.resource.object;

public class Drawable_Index {
	private int dr1;
	private int dr2;

	public Drawable_Index(int dr1, int dr2) {
		super();
		this.dr1 = dr1;
		this.dr2 = dr2;
	}

	public int get_dr1() {
		return dr1;
	}

	public int get_dr2() {
		return dr2;
	}
}
