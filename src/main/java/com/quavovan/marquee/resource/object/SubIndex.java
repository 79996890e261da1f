/*
 * Stores four int values in constructor argument order, so get accepts indices 0 to 3.
 */
package com.quavovan.marquee.resource.object;

import java.util.ArrayList;

public class SubIndex {
	private ArrayList<Integer> ARRAY_ANI = new ArrayList<Integer>();

	public SubIndex(int img01, int img02, int img03, int img04) {
		super();
		ARRAY_ANI.add(img01);
		ARRAY_ANI.add(img02);
		ARRAY_ANI.add(img03);
		ARRAY_ANI.add(img04);
	}
	
	public int get(int site_num){
		return ARRAY_ANI.get(site_num);
	}

	/**
	 * Returns the live list, so changes a caller makes to it also change what get returns.
	 */
	public ArrayList<Integer> getArray() {
		return ARRAY_ANI;
	}
}
