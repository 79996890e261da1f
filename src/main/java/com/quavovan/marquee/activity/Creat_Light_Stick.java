package com.quavovan.marquee.activity;

/**
 * A screen opened from Main; it shows its manifest label.
 */
public class Creat_Light_Stick extends BasicActivity {
}
