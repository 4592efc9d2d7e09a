package com.calvobex.wtupdated.bus;

/**
 * Posted when the units or the chart colours changed.
 */
public class UnitsChangedEvent {
}
