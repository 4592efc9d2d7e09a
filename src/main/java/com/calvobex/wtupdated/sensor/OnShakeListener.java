package com.calvobex.wtupdated.sensor;

/**
 * Runs while ShakeDetector holds its lock, on the same thread that delivered the sensor event.
 */
public interface OnShakeListener {
    void onShake(); //колбэк, который будет вызван при встряхивании
}
