package com.calvobex.wtupdated.bus;

/**
 * Posted when the language changed.
 */
public class LanguageChangedEvent {
}
