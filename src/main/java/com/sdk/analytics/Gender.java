package com.sdk.analytics;

/**
 * Enum used to store a user's gender.
 *
 */
public enum Gender {
	/**
	 * Declaration order fixes ordinal(); reordering changes those values.
	 */
	Male,
	Female,
	Unknown;
}
