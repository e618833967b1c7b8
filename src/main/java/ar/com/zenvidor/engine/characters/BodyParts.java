/*
 * Enumerates six character body slots, including back and front hands.
 */
package ar.com.zenvidor.engine.characters;

public enum BodyParts{
	head, body, legs, arms, backHand, frontHand;
}
