/*
 * Declares three constants, RUNNING, PAUSED and STOPPED, with no attached data.
 */
package com.calvobex.wtupdated.common.services.listeners.state;

public enum TrackerState {
	RUNNING,
	PAUSED,
	STOPPED;
}
