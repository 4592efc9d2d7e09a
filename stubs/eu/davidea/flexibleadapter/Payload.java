// Stand-in for FlexibleAdapter's Payload enum (eu.davidea.flexibleadapter.Payload).
package eu.davidea.flexibleadapter;

public enum Payload {
    CHANGE
}
