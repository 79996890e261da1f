package com.quavovan.marquee.activity;

/**
 * A screen opened from Main; it shows its manifest label.
 */
public class Creat_a_Board extends BasicActivity {
}
