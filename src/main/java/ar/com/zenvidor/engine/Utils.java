/*
 * Declares an empty utility class with no members.
 */
package ar.com.zenvidor.engine;

public class Utils 
{
}
