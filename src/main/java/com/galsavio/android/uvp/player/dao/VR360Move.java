/*
 * Holds one VR360 view movement as a type code plus yaw and pitch, all set once by the constructor
 * and only read afterwards.
 */
package com.galsavio.android.uvp.player.dao;

/**
 * This class is a representation of a VR360 view movement
 */
public final class VR360Move{
	/**
	 * Codes for movementType; the constructor accepts any int without checking it against these.
	 */
	public static final int MOVEMENT_TYPE_UNKNOWN = 0;
	public static final int MOVEMENT_TYPE_GESTURE = 1;
	public static final int MOVEMENT_TYPE_SENSOR = 2;
	
	public final int movementType;
	public final float yaw;
	public final float pitch;	
	
	public VR360Move(int inType, float inYaw, float inPitch){
		this.movementType = inType;
		this.yaw = inYaw;
		this.pitch = inPitch;
	}

	public int getMovementType() {
		return this.movementType;
	}	

	public float getPitch() {
		return this.pitch;
	}
	
	public float getYaw() {
		return this.yaw;
	}	
}
