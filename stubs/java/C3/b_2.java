// Stand-in for the HTTP client's small shared value object, one per kind (X3.c_2 keeps kind 2).
package C3;

/**
 * A shared object told apart by its kind.
 */
public final class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }
}
