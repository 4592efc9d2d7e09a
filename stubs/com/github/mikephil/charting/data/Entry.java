// Stand-in for MPAndroidChart Entry: one (x, y) point of a data set.
package c.d.a.a.c;

public class o {
    private final float x;
    private final float y;

    public o(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
