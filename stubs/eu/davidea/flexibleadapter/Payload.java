// Stand-in for FlexibleAdapter's Payload enum (eu.davidea.flexibleadapter.Payload).
package e.a.a;

public enum d_2 {
    CHANGE
}
