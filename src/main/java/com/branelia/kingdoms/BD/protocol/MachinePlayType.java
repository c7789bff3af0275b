/*
 * Lists three play levels with the numbers 10, 20 and 30 that MachinePlayInfo writes on the wire.
 */
package com.branelia.kingdoms.BD.protocol;

public enum MachinePlayType {
	MACHINE_PLAY_TYPE_JUNIOR(10), MACHINE_PLAY_TYPE_MIDDLE(20), MACHINE_PLAY_TYPE_SENIOR(
			30);
	public final int value;

	MachinePlayType(int value) {
		this.value = value;
	}

	public static MachinePlayType fromValue(int value) {
		switch (value) {
		case 10:
			return MACHINE_PLAY_TYPE_JUNIOR;
		case 20:
			return MACHINE_PLAY_TYPE_MIDDLE;
		case 30:
			return MACHINE_PLAY_TYPE_SENIOR;
		}

		// Any other number, including 0, gives null rather than an exception.
		return null;
	}
}
