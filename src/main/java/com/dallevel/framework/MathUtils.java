/*
 * Static 2D geometry helpers: conversion between degrees and radians, a point on a circle,
 * distance, midpoint, and the slope and angle of a segment.
 */
package com.dallevel.framework;

import com.badlogic.gdx.math.Vector2;

public class MathUtils {
	public static double DegreeToRadian(double degree) {
        return degree * Math.PI / 180.0;
    }
    
    public static double RadianToDegree(double radian) {
        return radian * (180.0 / Math.PI);
    }
    
    /**
     * Returns the point at the given angle on a circle of radius width centred on the origin; for
     * example, 90 degrees with width 10 gives about (0, 10).
     */
    public static Vector2 PointInCircunference(double degree, float width) {
        Vector2 RD = new Vector2();
        RD.x = (float) (width * Math.cos(DegreeToRadian(degree)));
        RD.y = (float) (width * Math.sin(DegreeToRadian(degree)));
        return RD;
    }
    
    //PUNTOS: Vector2((aX,aY),(bX,bY)) 
    public static float Distance2Points(float aX,float aY,float bX,float bY){
    	float distance;
    	distance = (float) Math.sqrt( Math.pow( (bX-aX), 2) + Math.pow( (bY-aY), 2) );
    	return distance;
    }
    
    public static Vector2 MiddlePointSegment(float aX,float aY,float bX,float bY){
    	Vector2 middlePoint = new Vector2();
    	middlePoint.x = (aX + bX) / 2;
    	middlePoint.y = (aY + bY) / 2;
    	return middlePoint;
    }
    
    /**
     * Returns rise over run, computed in float; a vertical segment gives infinity and two equal
     * points give NaN.
     */
    public static double PendienteDeLaRecta(float aX,float aY,float bX,float bY){
    	double pendiente = (bY - aY) / (bX - aX);
    	return pendiente;
    }
    
    /**
     * Uses atan, so the result lies between -90 and 90 and ignores direction: (0,0)->(1,1) and
     * (1,1)->(0,0) both give 45.
     */
    public static float AnguloDeLaRecta(float aX,float aY,float bX,float bY){
    	float angulo;
    	double pendiente = PendienteDeLaRecta(aX, aY, bX, bY);
    	angulo = (float) RadianToDegree( Math.atan(pendiente) );
    	return angulo;
    }
}
