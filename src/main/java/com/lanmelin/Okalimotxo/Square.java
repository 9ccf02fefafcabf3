/*
 * A numbered board cell with its centre coordinates, set once in the constructor and read through
 * the getters or the public fields.
 */
package com.lanmelin.Okalimotxo;

public class Square {
	public int number;
	public float centerX,centerY;
	
	public float getCenterX()
	{ return centerX;}
	
	public float getCenterY()
	{ return centerY;}
	
	Square(int _number,float x,float y)
	{
		number = _number;
		centerX = x;
		centerY = y;
	}
}
