package com.quavovan.marquee.activity;

/**
 * A screen opened from Main; it shows its manifest label.
 */
public class Led_List extends BasicActivity {
}
