// Stand-in for ButterKnife's Unbinder: clears the views a binding set.
package butterknife;

public interface Unbinder {
    void unbind();

    Unbinder EMPTY = () -> {
    };
}
