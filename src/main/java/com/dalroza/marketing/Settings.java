/*
 * Plain holder of public boolean flags, string values and one integer.
 */
package com.dalroza.marketing;

public class Settings {
	public boolean BetaMode, Debug, ShowMillenian;	
	public String PublisherURL, IconURL, GameURL, AdwhirlKey;
	public int MillenianGravity;
}
